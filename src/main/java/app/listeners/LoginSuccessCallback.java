/*
 * Finishes a login from the server reply. On code 200 it saves the token, name, avatar address and
 * VIP flag as preferences. It clears both inputs, stops the countdown and shows a success toast.
 * It then has the parent screen refresh the user info and pops the login screen. Other parsed
 * codes toast the server message.
 */
package app.listeners;

import com.quarato.norvaren.fragment.LoginFragment;
import com.quarato.norvaren.fragment.MainFragment;
import com.quarato.norvaren.model.LoginBean;

import config.Constants;
import http.ResponseCallback;
import json.JsonParser;
import toast.ToastUtils;
import util.SpHelper;

public class LoginSuccessCallback implements ResponseCallback {

    public final LoginFragment fragment;

    public LoginSuccessCallback(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String responseBody) {
        // The raw JsonParser result is cast to LoginBean. A body that is not a login reply can
        // still end up as null here.
        LoginBean bean = (LoginBean) new JsonParser<>()
                .parse(responseBody,LoginBean.class);

        if (bean != null && bean.code == 200) {
            //保存返回的token
            SpHelper.put(LoginFragment.getTokenContext(fragment), Constants.TOKEN,
                    bean.data.token);
            SpHelper.put(LoginFragment.getNameContext(fragment), Constants.USER_NAME,
                    bean.data.name);
            SpHelper.put(LoginFragment.getPortraitContext(fragment), Constants.USER_AVATAR,
                    bean.data.portraitUrl);
            // The VIP value from the reply is stored under KEY_VIP as it is, next to the other
            // user fields.
            SpHelper.put(LoginFragment.getVipContext(fragment), Constants.KEY_VIP,
                    bean.data.vip);

            //清空输入框
            LoginFragment.getPhoneInput(fragment).setText("");
            LoginFragment.getCodeInput(fragment).setText("");

            //关闭倒计时
            fragment.timer.cancel();
            // onFinish is called explicitly after cancel, so the timer's end-of-countdown steps
            // run now instead of waiting for the countdown to end.
            fragment.timer.onFinish();

            ToastUtils.show(LoginFragment.getSuccessToastContext(fragment), "登录成功");

            // The cast assumes that any parent is a MainFragment; a null parent simply skips the
            // refresh.
            MainFragment mainFragment = (MainFragment) fragment.getParentFragment();
            if (mainFragment != null) {
                mainFragment.refreshUserInfo();
            }

            // The pop comes last, after the preferences are saved and the parent has read them in
            // refreshUserInfo.
            fragment.pop();
        } else if (bean != null) {
            ToastUtils.show(LoginFragment.getLoginFailContext(fragment), bean.message);
        }
    }
}
