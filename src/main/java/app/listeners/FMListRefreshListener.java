/*
 * Restarts the FM list on pull-to-refresh. The page goes back to 1 and the shared data list is
 * cleared before page 1 is requested, so the reply fills an empty list.
 */
package app.listeners;

import android.support.v4.widget.SwipeRefreshLayout;

import com.quarato.norvaren.fragment.FMListFragment;

public class FMListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final FMListFragment fragment;

    public FMListRefreshListener(FMListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        FMListFragment.setPage(fragment, 1);
        FMListFragment.dataListOf(this.fragment).clear();
        FMListFragment.requestData(fragment, FMListFragment.pageOf(fragment));
    }
}
