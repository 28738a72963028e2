/*
 * Handles a paged reply for LoveValuableFiveFragment. It stops the refresh spinner, appends the
 * page's items to the fragment's list and sets the adapter's load-more state. Page 1 hands the
 * adapter the list afresh; later pages only notify it of the change.
 */
package app.listeners;

import com.quarato.norvaren.fragment.LoveValuableFiveFragment;
import com.quarato.norvaren.model.LoveValuableBean;

import config.Constants;
import http.ResponseCallback;
import json.JsonParser;
import toast.ToastUtils;

public class LoveValuableSuccessCallback implements ResponseCallback {
    public final LoveValuableFiveFragment fragment;
    public final int page;

    public LoveValuableSuccessCallback(LoveValuableFiveFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onSuccess(String response) {
        LoveValuableBean loveValuableBean = new JsonParser<LoveValuableBean>().parse(response, LoveValuableBean.class);
        // The spinner is stopped before the code check, so it also stops when the request fails.
        if (LoveValuableFiveFragment.refreshLayout(fragment) != null) {
            LoveValuableFiveFragment.refreshLayout(fragment).setRefreshing(false);
        }
        if (loveValuableBean != null && loveValuableBean.code == 200) {
            LoveValuableFiveFragment.items(fragment).addAll(loveValuableBean.data);
            if (page == 1) {
                LoveValuableFiveFragment.adapter(fragment).setNewData(LoveValuableFiveFragment.items(fragment));
            } else {
                LoveValuableFiveFragment.adapter(fragment).notifyDataSetChanged();
            }
            // A page with fewer than PAGE_SIZE items ends loading. A full first page leaves the
            // load-more state as it is, while a full later page marks that load complete.
            if (loveValuableBean.data.size() < Constants.PAGE_SIZE) {
                LoveValuableFiveFragment.adapter(fragment).loadMoreEnd();
            } else {
                if (page > 1) {
                    LoveValuableFiveFragment.adapter(fragment).loadMoreComplete();
                }
            }
        } else {
            // A null parse has no message, so the only signal is the load-more failure.
            if (loveValuableBean != null) {
                ToastUtils.show(LoveValuableFiveFragment.getHostActivity(fragment), loveValuableBean.message);
            }
            LoveValuableFiveFragment.adapter(fragment).loadMoreFail();
        }
    }
}
