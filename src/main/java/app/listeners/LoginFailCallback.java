/*
 * Shows the message of a failed request as a toast, using the context that the login fragment's
 * getFailToastContext supplies. The error code is ignored.
 */
package app.listeners;

import com.quarato.norvaren.fragment.LoginFragment;

import http.ErrorCallback;
import toast.ToastUtils;

public class LoginFailCallback implements ErrorCallback {

    public final LoginFragment fragment;

    public LoginFailCallback(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        ToastUtils.show(LoginFragment.getFailToastContext(fragment),errorMessage);
    }
}
