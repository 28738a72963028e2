/*
 * Once the send-code request succeeds, locks the fragment's send-code button and starts its
 * countdown timer.
 */
package app.listeners;

import com.quarato.norvaren.fragment.LoginFragment;

import http.ResponseCallback;

public class LoginCodeCallback implements ResponseCallback {

    public final LoginFragment fragment;

    public LoginCodeCallback(LoginFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The response body is never read, so any successful reply starts the countdown.
     */
    @Override
    public void onSuccess(String responseBody) {
        //不可再次点击
        LoginFragment.getSendCodeButton(fragment).setClickable(false);

        //开始倒计时
        fragment.timer.start();
    }
}
