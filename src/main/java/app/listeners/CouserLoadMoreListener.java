/*
 * Answers the adapter's load-more request by advancing the course list fragment's shared page
 * counter and then loading the page it now names.
 */
package app.listeners;

import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.norvaren.fragment.CouserListFragment;

public class CouserLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

    public final CouserListFragment fragment;

    public CouserLoadMoreListener(CouserListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        Log.e("onLoadMoreRequested","onLoadMoreRequested");

        // The increment must come first, so the first load-more asks for page 2; a failed reply
        // steps the counter back.
        CouserListFragment.incrementPage(fragment);

        CouserListFragment.loadData(fragment,CouserListFragment.getPage(fragment));
    }
}
