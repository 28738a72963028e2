/*
 * Restarts the collection list on pull-to-refresh. It resets the page to 1 and clears the
 * fragment's data list before requesting page 1, so the reply rebuilds the list from empty.
 */
package app.listeners;

import android.support.v4.widget.SwipeRefreshLayout;

import com.quarato.norvaren.fragment.MyCollectionFragment;

public class MyCollectionRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final MyCollectionFragment fragment;

    public MyCollectionRefreshListener(MyCollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        MyCollectionFragment.setPage(fragment, 1);
        MyCollectionFragment.getDataList(fragment).clear();
        MyCollectionFragment.requestData(fragment, MyCollectionFragment.pageOf(fragment));
    }
}
