/*
 * An error callback that only redraws the index list adapter, ignoring both the code and the
 * message it receives.
 */
package app.listeners;

import com.quarato.norvaren.fragment.IndexFourFragment;

import http.ErrorCallback;

// 回调通知
public class IndexNotifyHandler implements ErrorCallback {
    public final IndexFourFragment fragment;

    public IndexNotifyHandler(IndexFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int code, String msg) {
        IndexFourFragment.getAdapter(fragment).notifyDataSetChanged();
    }
}
