/*
 * Applies one page of course-list results to the fragment. It stops the refresh spinner, adds the
 * rows of a code-200 reply to the fragment's data list, and sets the adapter's load-more state. A
 * failed or unparsed reply toasts any server message and reports a failed load-more.
 */
package app.listeners;

import com.quarato.norvaren.fragment.MyCouserListFragment;
import com.quarato.norvaren.model.CousersListBean;

import config.Constants;
import json.JsonParser;
import toast.ToastUtils;
import http.ResponseCallback;

public class MyCouserListResponseCallback implements ResponseCallback {

    public final MyCouserListFragment fragment;
    /**
     * This is the requested page, captured at construction. It chooses between setNewData and
     * notify, and whether the fragment's page is stepped back after a failure.
     */
    public final int pageIndex;

    public MyCouserListResponseCallback(MyCouserListFragment fragment, int pageIndex) {
        this.fragment = fragment;
        this.pageIndex = pageIndex;
    }

    @Override
    public void onSuccess(String response) {
        CousersListBean customBean = new JsonParser<CousersListBean>().parse(response, CousersListBean.class);
        if (MyCouserListFragment.refreshLayoutOf(this.fragment) != null) {
            MyCouserListFragment.refreshLayoutOf(this.fragment).setRefreshing(false);
        }
        if (customBean != null && customBean.code == 200) {
            MyCouserListFragment.getDataList(this.fragment).addAll(customBean.data);
            // For page 1 the adapter is handed the full list. Later pages were appended to that
            // same list, so notifyDataSetChanged redraws them.
            if (pageIndex == 1) {
                MyCouserListFragment.adapterOf(this.fragment).setNewData(MyCouserListFragment.getDataList(this.fragment));
            } else {
                MyCouserListFragment.adapterOf(this.fragment).notifyDataSetChanged();
            }
            // A short reply, with fewer rows than Constants.PAGE_SIZE, ends loading. A full reply
            // on a later page completes it so the next page can load, and a full page 1 changes
            // nothing.
            if (customBean.data.size() < Constants.PAGE_SIZE) {
                MyCouserListFragment.adapterOf(this.fragment).loadMoreEnd();
            } else {
                if (pageIndex > 1) {
                    MyCouserListFragment.adapterOf(this.fragment).loadMoreComplete();
                }
            }
        } else {
            // 展示错误提示
            if (customBean != null) {
                ToastUtils.show(MyCouserListFragment.getHostActivity(this.fragment), customBean.message);
            }
            MyCouserListFragment.adapterOf(this.fragment).loadMoreFail();
            // A failed load-more steps the page back, so the retry asks for the same page.
            if (pageIndex > 1) MyCouserListFragment.setPage(this.fragment, pageIndex - 1);
        }
    }
}
