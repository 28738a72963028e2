/*
 * Loads the next page of collected items when the list asks for more. The fragment's page is
 * advanced first, then requestData is called with that new page number.
 */
package app.listeners;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.norvaren.fragment.MyCollectionFragment;

public class MyCollectionLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

    public final MyCollectionFragment fragment;

    public MyCollectionLoadMoreListener(MyCollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        MyCollectionFragment.nextPage(fragment);
        MyCollectionFragment.requestData(fragment, MyCollectionFragment.pageOf(fragment));
    }
}
