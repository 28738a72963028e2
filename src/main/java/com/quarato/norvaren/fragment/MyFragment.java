/*
 * Shows the account page: the profile header, the entries into the user's screens, the WeChat
 * dialog and logout. The profile is fetched again every time the page becomes visible, or reset to
 * the logged-out look when no token is stored. Every entry goes through open, which sends the user
 * to the login while the token is empty. Listener classes receive this fragment and reach its
 * views, the Glide avatar options and the host activity through the static getters. Many of those
 * getters return the same activity under different names.
 */
package com.quarato.norvaren.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.quarato.norvaren.R;
import com.quarato.norvaren.base.RainBowDelagate;

import app.listeners.MyFragmentCopyListener;
import app.listeners.MyFragmentLoginListener;
import app.listeners.MyFragmentLogoutListener;
import config.Constants;
import dialog.ConfirmDialog;
import http.HttpClient;
import me.yokeyword.fragmentation.ISupportFragment;
import util.SpHelper;

/**
 * "我的": the profile from the server each time the page shows, the account entries, the WeChat
 * link dialog and logout. Without a stored token every entry opens the login.
 */
public class MyFragment extends RainBowDelagate {

    public ImageView avatarView;
    public TextView nameText;
    public TextView vipText;
    /**
     * Glide options used for the avatar: cropped to a circle, with the placeholder colour shown
     * while it loads.
     */
    public RequestOptions avatarOptions = RequestOptions.circleCropTransform().placeholder(R.color.image_placeholder);

    public static MyFragment newInstance() {
        return new MyFragment();
    }

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        avatarView = rootView.findViewById(R.id.my_avatar);
        nameText = rootView.findViewById(R.id.my_name);
        vipText = rootView.findViewById(R.id.my_vip);
        // The header passes no screen. With a token a tap does nothing, and without one it opens
        // the login.
        rootView.findViewById(R.id.my_header).setOnClickListener(v -> open(null));
        rootView.findViewById(R.id.my_collection).setOnClickListener(v -> open(MyCollectionFragment.newInstance()));
        // Opens the course list with list type 1.
        rootView.findViewById(R.id.my_course).setOnClickListener(v -> open(MyCouserListFragment.newInstance(1)));
        rootView.findViewById(R.id.my_member).setOnClickListener(v -> open(OpenMemberFragment.newInstance()));
        rootView.findViewById(R.id.my_activation).setOnClickListener(v -> open(ActivationCodeFourFragment.newInstance()));
        rootView.findViewById(R.id.my_wechat).setOnClickListener(v -> {
            // A missing link gives the empty default, and the dialog still opens with the empty
            // text in its message.
            String link = (String) SpHelper.get(_mActivity, Constants.LINK_WECHAT, "");
            new ConfirmDialog(_mActivity, "复制微信号" + link + "并打开微信？", new MyFragmentCopyListener(this, link), "");
        });
        // Logout posts the current token. What happens after the reply is left to
        // MyFragmentLogoutListener.
        rootView.findViewById(R.id.my_logout).setOnClickListener(v -> HttpClient.builder().url("api/user/logout")
                .params("token", token())
                .success(new MyFragmentLogoutListener(this))
                .build().post());
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs on every return to this page, so a login or logout made on another screen shows up
        // here.
        loadUserInfo(this);
    }

    private String token() {
        // The cast assumes the stored value is a String. The empty default is used when nothing is
        // stored.
        return (String) SpHelper.get(_mActivity, Constants.TOKEN, "");
    }

    /** Opens the screen, or the login while no token is stored. */
    private void open(ISupportFragment screen) {
        // The login check comes first, so a null screen still opens the login when no token is
        // stored.
        if (TextUtils.isEmpty(token())) {
            start(LoginFragment.newInstance());
        } else if (screen != null) {
            start(screen);
        }
    }

    /** Shows the stored user's profile from the server, or the logged-out page. */
    public static void loadUserInfo(MyFragment fragment) {
        // With no token, no request is sent and the views are reset right away.
        if (TextUtils.isEmpty(fragment.token())) {
            onLoggedOut(fragment);
            return;
        }
        // The profile views are filled by MyFragmentLoginListener through the static getters.
        HttpClient.builder().url("api/user/info")
                .params("token", fragment.token())
                .success(new MyFragmentLoginListener(fragment))
                .build().post();
    }

    public static void onLoggedOut(MyFragment fragment) {
        // Resets all three header views so nothing from a previous user stays on screen.
        fragment.nameText.setText("点击登录");
        fragment.vipText.setVisibility(View.GONE);
        fragment.avatarView.setImageResource(R.color.image_placeholder);
    }

    public static Context getOpenContext(MyFragment fragment) {
        return fragment._mActivity;
    }

    public static Context getCopyToastContext(MyFragment fragment) {
        return fragment._mActivity;
    }

    public static Context getImageContext(MyFragment fragment) {
        return fragment._mActivity;
    }

    public static RequestOptions getAvatarOptions(MyFragment fragment) {
        return fragment.avatarOptions;
    }

    public static ImageView getAvatarView(MyFragment fragment) {
        return fragment.avatarView;
    }

    public static TextView getVipText(MyFragment fragment) {
        return fragment.vipText;
    }

    public static TextView getNameText(MyFragment fragment) {
        return fragment.nameText;
    }

    public static Context getNameSaveContext(MyFragment fragment) {
        return fragment._mActivity;
    }

    public static Context getAvatarSaveContext(MyFragment fragment) {
        return fragment._mActivity;
    }

    public static Context getVipSaveContext(MyFragment fragment) {
        return fragment._mActivity;
    }

    public static Context getErrorToastContext(MyFragment fragment) {
        return fragment._mActivity;
    }

    public static Activity getLogoutActivity(MyFragment fragment) {
        return fragment._mActivity;
    }
}
