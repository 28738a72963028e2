/*
 * Error callback for an IndexFourFragment request that ignores both the error code and the
 * message, leaving the fragment as it was.
 */
package app.listeners;

import http.ErrorCallback;
import com.quarato.norvaren.fragment.IndexFourFragment;

public class IndexFourEmptyListener implements ErrorCallback {
    public final IndexFourFragment fragment;

    public IndexFourEmptyListener(IndexFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
    }
}
