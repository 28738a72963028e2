/*
 * Passes a successful login's phone number and code on to the login fragment's onLoginResult.
 */
package app.listeners;

import com.quarato.norvaren.fragment.LoginFragment;

import login.LoginListener;

public class LoginCallback implements LoginListener {

    public final LoginFragment fragment;

    public LoginCallback(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String phoneNum, String code) {
        fragment.onLoginResult(phoneNum, code);
    }

    /**
     * A login failure is dropped here: the message is not shown and nothing changes.
     */
    @Override
    public void onFailure(String loginMessage) {

    }
}
