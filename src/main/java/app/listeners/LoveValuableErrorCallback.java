/*
 * Reports a failed LoveValuableFiveFragment request by showing its message as a toast on the
 * fragment's host activity; the code is not read.
 */
package app.listeners;

import com.quarato.norvaren.fragment.LoveValuableFiveFragment;

import http.ErrorCallback;
import toast.ToastUtils;

public class LoveValuableErrorCallback implements ErrorCallback {
    public final LoveValuableFiveFragment fragment;

    public LoveValuableErrorCallback(LoveValuableFiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int code, String message) {
        ToastUtils.show(LoveValuableFiveFragment.getHostActivity(fragment), message);
    }
}
