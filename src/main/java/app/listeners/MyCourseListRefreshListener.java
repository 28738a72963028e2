/*
 * Pull-to-refresh handler for MyCouserListFragment that restarts paging at page 1, empties the
 * shown list and reloads the current list type.
 */
package app.listeners;

import android.support.v4.widget.SwipeRefreshLayout;

import com.quarato.norvaren.fragment.MyCouserListFragment;

public class MyCourseListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final MyCouserListFragment fragment;

    public MyCourseListRefreshListener(MyCouserListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // The reset and the clearing come before loadList, so loadList sees page 1 and an empty
        // list.
        MyCouserListFragment.setPage(fragment, 1);
        MyCouserListFragment.getDataList(fragment).clear();
        MyCouserListFragment.loadList(fragment, MyCouserListFragment.getListType(fragment));
    }
}
