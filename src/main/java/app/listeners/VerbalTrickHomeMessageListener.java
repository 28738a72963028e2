/*
 * Error callback that shows the error message as a toast through the fragment's error context; the
 * error code is not used.
 */
package app.listeners;

import http.ErrorCallback;
import toast.ToastUtils;
import com.quarato.norvaren.fragment.VerbalTrickHomeFragment;

public class VerbalTrickHomeMessageListener implements ErrorCallback {
    public final VerbalTrickHomeFragment fragment;

    public VerbalTrickHomeMessageListener(VerbalTrickHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        ToastUtils.show(VerbalTrickHomeFragment.getErrorContext(fragment), errorMsg);
    }
}
