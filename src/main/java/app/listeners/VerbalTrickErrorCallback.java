/*
 * Shows the message of a failed VerbalTrickFragment request as a toast, using the context the
 * fragment supplies for toasts; the code is not read.
 */
package app.listeners;

import com.quarato.norvaren.fragment.VerbalTrickFragment;

import http.ErrorCallback;
import toast.ToastUtils;

public class VerbalTrickErrorCallback implements ErrorCallback {
    public final VerbalTrickFragment fragment;

    public VerbalTrickErrorCallback(VerbalTrickFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int code, String message) {
        ToastUtils.show(VerbalTrickFragment.toastContext(fragment), message);
    }
}
