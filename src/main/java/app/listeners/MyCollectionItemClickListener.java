/*
 * Opens the detail web page of a tapped collection item in WebViewFourFragment. The item's id is
 * passed along, and the URL is CONTENT_DETAIL_URL followed by that id.
 */
package app.listeners;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.norvaren.fragment.MyCollectionFragment;
import com.quarato.norvaren.fragment.WebViewFourFragment;

import config.Constants;

public class MyCollectionItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final MyCollectionFragment fragment;

    public MyCollectionItemClickListener(MyCollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        String id = MyCollectionFragment.getDataList(fragment).get(position).id;
        // An item whose id is null or empty opens nothing.
        if (!TextUtils.isEmpty(id)) {
            MyCollectionFragment.getHostActivity(fragment).start(WebViewFourFragment.newInstance(id, Constants.CONTENT_DETAIL_URL + id, "内容详情", 2));
        }
    }


}
