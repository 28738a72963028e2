/*
 * Receives practice request failures and takes no action on them, so the code and message are both
 * dropped.
 */
package app.listeners;

import com.quarato.norvaren.fragment.PracticeFragment;

import http.ErrorCallback;

// 回调通知
public class PracticeErrorHandler implements ErrorCallback {
    public final PracticeFragment fragment;

    public PracticeErrorHandler(PracticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int code, String msg) {

    }
}
