/*
 * Requests the next page of the user's course list when the adapter asks for more. The fragment's
 * page is advanced before requestData reads it back, so the new page is the one fetched.
 */
package app.listeners;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.norvaren.fragment.MyCouserListFragment;

public class MyCouserListLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

    public final MyCouserListFragment fragment;

    public MyCouserListLoadMoreListener(MyCouserListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        MyCouserListFragment.nextPage(fragment);
        MyCouserListFragment.requestData(fragment, MyCouserListFragment.pageOf(fragment));
    }
}
