/*
 * Applies one page of FM results to the fragment. It stops the refresh spinner, appends the rows
 * of a code-200 reply to the fragment's data list, and tells the adapter whether more pages
 * remain. On failure it toasts any server message and marks the load-more as failed.
 */
package app.listeners;

import com.quarato.norvaren.fragment.FMListFragment;
import com.quarato.norvaren.model.CousersListBean;

import config.Constants;
import json.JsonParser;
import toast.ToastUtils;
import http.ResponseCallback;

public class FMListResponseCallback implements ResponseCallback {

    public final FMListFragment fragment;
    /**
     * This is the page this reply answers, fixed when the request was made. It decides between
     * replacing the list and appending to it, and where the page steps back to.
     */
    public final int pageIndex;

    public FMListResponseCallback(FMListFragment fragment, int pageIndex) {
        this.fragment = fragment;
        this.pageIndex = pageIndex;
    }

    @Override
    public void onSuccess(String response) {
        CousersListBean customBean = new JsonParser<CousersListBean>().parse(response, CousersListBean.class);
        if (FMListFragment.refreshLayoutOf(this.fragment) != null) {
            FMListFragment.refreshLayoutOf(this.fragment).setRefreshing(false);
        }
        if (customBean != null && customBean.code == 200) {
            FMListFragment.dataListOf(this.fragment).addAll(customBean.data);
            // Page 1 hands the whole list to the adapter. Later pages are already appended to that
            // same list, so a notify is enough.
            if (pageIndex == 1) {
                FMListFragment.adapterOf(this.fragment).setNewData(FMListFragment.dataListOf(this.fragment));
            } else {
                FMListFragment.adapterOf(this.fragment).notifyDataSetChanged();
            }
            // A reply shorter than Constants.PAGE_SIZE is taken as the last page and ends loading.
            // A full page 1 leaves the load-more state untouched.
            if (customBean.data.size() < Constants.PAGE_SIZE) {
                FMListFragment.adapterOf(this.fragment).loadMoreEnd();
            } else {
                if (pageIndex > 1) {
                    FMListFragment.adapterOf(this.fragment).loadMoreComplete();
                }
            }
        } else {
            // 展示错误提示
            if (customBean != null) {
                ToastUtils.show(FMListFragment.getHostActivity(this.fragment), customBean.message);
            }
            FMListFragment.adapterOf(this.fragment).loadMoreFail();
            // A failed load-more steps the page back, so the retry asks for the same page.
            if (pageIndex > 1) FMListFragment.setPage(this.fragment, pageIndex - 1);
        }
    }
}
