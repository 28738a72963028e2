/*
 * Shows an HTTP error on the activation screen as a toast of the error's message, using the
 * context the fragment exposes for errors; the numeric code is not used.
 */
package app.listeners;

import com.quarato.norvaren.fragment.ActivationCodeFourFragment;

import toast.ToastUtils;
import http.ErrorCallback;

public class ActivationCodeErrorCallback implements ErrorCallback {

    public final ActivationCodeFourFragment fragment;

    public ActivationCodeErrorCallback(ActivationCodeFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int code, String message) {
        ToastUtils.show(ActivationCodeFourFragment.errorContextOf(this.fragment), message);
    }
}
