/*
 * Shows a code input and a submit button, and sends the typed code to the server for activation.
 * The click listener is built with this fragment and leads to the static activate method. activate
 * posts the code and the stored token to api/code/activate and hands the reply to one of three
 * callbacks, each of which also gets this fragment. The static accessors let those listener
 * classes read the input field and the host activity.
 */
package com.quarato.norvaren.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import com.quarato.norvaren.R;
import com.quarato.norvaren.base.RainBowDelagate;

import app.listeners.ActivationCodeErrorCallback;
import app.listeners.ActivationCodeFailureCallback;
import app.listeners.ActivationCodeResponseCallback;
import app.listeners.ActivationSubmitClickListener;
import config.Constants;
import http.HttpClient;
import util.SpHelper;

/**
 * Enter an activation code ("激活码") and send it; the server's answer decides.
 */
public class ActivationCodeFourFragment extends RainBowDelagate {

    /**
     * Public so the listener classes can reach it through codeInputOf; it is only set in
     * onViewCreated, so it is null before the view exists.
     */
    public EditText codeInput;

    public static ActivationCodeFourFragment newInstance() {
        return new ActivationCodeFourFragment();
    }

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_activation_code;
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        initTitleBar(rootView, "激活码");
        codeInput = rootView.findViewById(R.id.activation_code);
        rootView.findViewById(R.id.activation_submit).setOnClickListener(new ActivationSubmitClickListener(this));
    }

    /**
     * The token is read through SpHelper under Constants.TOKEN with "" as the fallback, so the
     * request still goes out when no token is stored. Success, error and empty replies each go to
     * their own callback, and all three get the fragment.
     */
    public static void activate(ActivationCodeFourFragment fragment, String code) {
        HttpClient.builder().url("api/code/activate")
                .params("token", SpHelper.get(fragment._mActivity, Constants.TOKEN, ""))
                .params("code", code)
                .success(new ActivationCodeResponseCallback(fragment))
                .error(new ActivationCodeErrorCallback(fragment))
                .empty(new ActivationCodeFailureCallback(fragment))
                .build().post();
    }

    public static EditText codeInputOf(ActivationCodeFourFragment fragment) {
        return fragment.codeInput;
    }

    /**
     * This getter and the four below it all return the same _mActivity and differ only in name.
     */
    public static Context errorContextOf(ActivationCodeFourFragment fragment) {
        return fragment._mActivity;
    }

    public static Context failureContextOf(ActivationCodeFourFragment fragment) {
        return fragment._mActivity;
    }

    public static Context successContextOf(ActivationCodeFourFragment fragment) {
        return fragment._mActivity;
    }

    public static Context resultErrorContextOf(ActivationCodeFourFragment fragment) {
        return fragment._mActivity;
    }

    public static Context inputHintContextOf(ActivationCodeFourFragment fragment) {
        return fragment._mActivity;
    }
}
