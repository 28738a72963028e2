/*
 * Handles a click on a content child of one verbal-trick list item. When the page allows it, the
 * content at the clicked position is copied and a toast confirms the copy; otherwise the page's
 * look value goes to the adapter's listener.
 */
package app.norvaren.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.norvaren.adapter.VerbalTrickListAdapter;
import com.quarato.norvaren.model.VerbalTrickListItemBean;
import com.quarato.norvaren.model.VerbalTrickListPageBean;

import util.AppUtils;
import toast.ToastUtils;

public class VerbalTrickListChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final VerbalTrickListAdapter adapter;

    public final VerbalTrickListItemBean item;

    public VerbalTrickListChildClickListener(VerbalTrickListAdapter adapter, VerbalTrickListItemBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override public void onItemChildClick(BaseQuickAdapter adapter, View childView, int childPosition) {
        // The page bean comes from the item stored at construction, not from the adapter argument,
        // so every click reads that one item's page.
        final VerbalTrickListPageBean pageBean = item.verbalTrickListPageBean;
        // look == 1: the content may be copied; otherwise the listener is told
        if (pageBean.look == 1) {
            AppUtils.copyText(pageBean.contents.get(childPosition).content);
            ToastUtils.show(VerbalTrickListAdapter.getHostContext(this.adapter), "复制成功");
        } else {
            if (VerbalTrickListAdapter.getListener(this.adapter) != null) {
                // look is passed on unchanged, so the listener receives any value other than 1,
                // for example 0.
                VerbalTrickListAdapter.getListener(this.adapter).onLockedClick(item.verbalTrickListPageBean.look);
            }
        }
    }
}
