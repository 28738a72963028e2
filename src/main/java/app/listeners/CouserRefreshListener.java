/*
 * Restarts the course list on a swipe refresh: the page goes back to 1 and the backing list is
 * emptied before page 1 is requested.
 */
package app.listeners;

import android.support.v4.widget.SwipeRefreshLayout;

import com.quarato.norvaren.fragment.CouserListFragment;

public class CouserRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final CouserListFragment fragment;

    public CouserRefreshListener(CouserListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        CouserListFragment.setPage(fragment, 1);

        // The list is cleared first because the page-1 reply appends to it and then passes it to
        // setNewData.
        CouserListFragment.getCourseList(fragment).clear();

        CouserListFragment.loadData(fragment,CouserListFragment.getPage(fragment));
    }
}
