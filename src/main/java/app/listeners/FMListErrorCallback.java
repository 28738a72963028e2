/*
 * Error callback for an FMListFragment request; it holds the fragment and takes no action on the
 * code or message.
 */
package app.listeners;

import com.quarato.norvaren.fragment.FMListFragment;

import http.ErrorCallback;

public class FMListErrorCallback implements ErrorCallback {
    public final FMListFragment fragment;

    public FMListErrorCallback(FMListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int code, String message) {

    }
}
