/*
 * Empty-result callback that redraws the whole IndexFourFragment list through its adapter, so the
 * list is refreshed even when a request returns nothing.
 */
package app.listeners;

import http.EmptyCallback;
import com.quarato.norvaren.fragment.IndexFourFragment;

public class IndexFourNotifyListener implements EmptyCallback {
    public final IndexFourFragment fragment;

    public IndexFourNotifyListener(IndexFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEmpty() {
        IndexFourFragment.getAdapter(fragment).notifyDataSetChanged();
    }
}
