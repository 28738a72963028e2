/*
 * Shows the message of a failed request as a toast, using the context that the login fragment's
 * getErrorToastContext supplies. The error code is ignored.
 */
package app.listeners;

import com.quarato.norvaren.fragment.LoginFragment;

import http.ErrorCallback;
import toast.ToastUtils;

public class LoginErrorCallback implements ErrorCallback {

    public final LoginFragment fragment;

    public LoginErrorCallback(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        ToastUtils.show(LoginFragment.getErrorToastContext(fragment), errorMessage);
    }
}
