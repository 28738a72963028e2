/*
 * Signs a user in or registers by phone number and SMS code. The send button posts the phone to
 * api/user/sendCode; the login and register buttons pass phone and code to the login client from
 * ApiManager with their own callbacks. onLoginResult and onRegisterResult then post phone and code
 * to the matching server path with one shared success and failure handler. The static getters give
 * the callback classes the host activity as a Context, the two inputs and the send button.
 */
package com.quarato.norvaren.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.quarato.norvaren.R;
import com.quarato.norvaren.base.RainBowDelagate;

import api.ApiManager;
import app.listeners.LoginCallback;
import app.listeners.LoginCodeCallback;
import app.listeners.LoginErrorCallback;
import app.listeners.LoginFailCallback;
import app.listeners.LoginRegisterCallback;
import app.listeners.LoginSuccessCallback;
import http.HttpClient;

/**
 * Phone + SMS code login. Sending the code locks its button for a 60 s count-down; the sign-in
 * client hands phone and code back, and the server checks the code.
 */
public class LoginFragment extends RainBowDelagate {

    public EditText phoneInput;
    public EditText codeInput;
    public Button sendCodeButton;
    public CountDownTimer timer;

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        initTitleBar(rootView, "登录");
        phoneInput = rootView.findViewById(R.id.login_phone);
        codeInput = rootView.findViewById(R.id.login_code);
        sendCodeButton = rootView.findViewById(R.id.login_send_code);
        // 60000 ms in total, a tick every 1000 ms; the label shows whole seconds left by integer
        // division, e.g. 42800 ms gives "42s". onFinish restores the label and makes the button
        // clickable again.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                sendCodeButton.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                sendCodeButton.setText("获取验证码");
                sendCodeButton.setClickable(true);
            }
        };
        // The phone is read when the button is tapped and sent as trimmed text.
        sendCodeButton.setOnClickListener(v -> HttpClient.builder().url("api/user/sendCode")
                .params("phone", phone())
                .success(new LoginCodeCallback(this))
                .error(new LoginErrorCallback(this))
                .build().post());
        // Login and register both read the inputs at tap time, not when the view was built.
        rootView.findViewById(R.id.login_submit).setOnClickListener(v ->
                ApiManager.getInstance().getLoginClient().login(phone(), code(), new LoginCallback(this)));
        rootView.findViewById(R.id.login_register).setOnClickListener(v ->
                ApiManager.getInstance().getLoginClient().register(phone(), code(), new LoginRegisterCallback(this)));
    }

    /**
     * Trimmed, so spaces typed around the number or code are not sent.
     */
    private String phone() {
        return phoneInput.getText().toString().trim();
    }

    private String code() {
        return codeInput.getText().toString().trim();
    }

    public void onLoginResult(String phoneNum, String code) {
        request("api/user/login", phoneNum, code);
    }

    public void onRegisterResult(String phoneNum, String code) {
        request("api/user/register", phoneNum, code);
    }

    /**
     * Login and register differ only in path; both share LoginSuccessCallback and
     * LoginFailCallback, so those handlers cannot tell from their type which action ran.
     */
    private void request(String path, String phoneNum, String code) {
        HttpClient.builder().url(path)
                .params("phone", phoneNum)
                .params("code", code)
                .success(new LoginSuccessCallback(this))
                .error(new LoginFailCallback(this))
                .build().post();
    }

    /**
     * Accessors for the callback classes; every Context getter here returns the same host
     * activity.
     */
    public static View getSendCodeButton(LoginFragment fragment) {
        return fragment.sendCodeButton;
    }

    public static Context getErrorToastContext(LoginFragment fragment) {
        return fragment._mActivity;
    }

    public static Context getFailToastContext(LoginFragment fragment) {
        return fragment._mActivity;
    }

    public static Context getTokenContext(LoginFragment fragment) {
        return fragment._mActivity;
    }

    public static Context getNameContext(LoginFragment fragment) {
        return fragment._mActivity;
    }

    public static Context getPortraitContext(LoginFragment fragment) {
        return fragment._mActivity;
    }

    public static Context getVipContext(LoginFragment fragment) {
        return fragment._mActivity;
    }

    public static EditText getPhoneInput(LoginFragment fragment) {
        return fragment.phoneInput;
    }

    public static EditText getCodeInput(LoginFragment fragment) {
        return fragment.codeInput;
    }

    public static Context getSuccessToastContext(LoginFragment fragment) {
        return fragment._mActivity;
    }

    public static Context getLoginFailContext(LoginFragment fragment) {
        return fragment._mActivity;
    }
}
