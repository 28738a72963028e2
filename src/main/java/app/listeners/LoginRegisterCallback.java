/*
 * Passes a successful registration's phone number and code on to the login fragment's
 * onRegisterResult.
 */
package app.listeners;

import com.quarato.norvaren.fragment.LoginFragment;

import register.RegisterListener;

public class LoginRegisterCallback implements RegisterListener{

    public final LoginFragment fragment;

    public LoginRegisterCallback(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String phoneNum, String code) {
        fragment.onRegisterResult(phoneNum, code);
    }

    /**
     * A registration failure is dropped here: its message is never shown.
     */
    @Override
    public void onFailure(String loginMessage) {

    }
}
