/*
 * Answers the list's load-more request by moving the fragment's page forward, then requesting
 * data. The order matters, because requestData is given the page that has already been advanced.
 */
package app.listeners;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.norvaren.fragment.FMListFragment;

public class FMListLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

    public final FMListFragment fragment;

    public FMListLoadMoreListener(FMListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        FMListFragment.nextPage(fragment);
        FMListFragment.requestData(fragment, FMListFragment.pageOf(fragment));
    }
}
