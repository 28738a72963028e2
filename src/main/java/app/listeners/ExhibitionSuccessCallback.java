/*
 * Handles a successful paged exhibition request for an ExhibitionFragment. It parses the reply,
 * appends the returned items to the fragment's shared item list and sets the adapter's load-more
 * state. The page number given at construction picks the path: page 1 hands the adapter the list
 * afresh and stops the refresh spinner, while later pages only notify the adapter.
 */
package app.listeners;

import com.quarato.norvaren.fragment.ExhibitionFragment;
import com.quarato.norvaren.model.ExhibitionBean;

import config.Constants;
import http.ResponseCallback;
import json.JsonParser;
import toast.ToastUtils;

public class ExhibitionSuccessCallback implements ResponseCallback {
    public final ExhibitionFragment fragment;
    public final int page;

    public ExhibitionSuccessCallback(ExhibitionFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onSuccess(String response) {
        ExhibitionBean exhibitionBean = new JsonParser<ExhibitionBean>().parse(response, ExhibitionBean.class);
        // Only a parsed reply with code 200 counts as success; a null parse or any other code goes
        // to the failure branch.
        if (exhibitionBean != null && exhibitionBean.code == 200) {
            ExhibitionFragment.items(fragment).addAll(exhibitionBean.data);
            if (page == 1) {
                ExhibitionFragment.adapter(fragment).setNewData(ExhibitionFragment.items(fragment));
                ExhibitionFragment.refreshLayout(fragment).setRefreshing(false);
            } else {
                ExhibitionFragment.adapter(fragment).notifyDataSetChanged();
            }

            // A page shorter than PAGE_SIZE is taken as the last one. For example, if PAGE_SIZE is
            // 10, a page of 7 ends loading, while a full page of 10 marks loading complete only
            // past page 1.
            if (exhibitionBean.data.size() < Constants.PAGE_SIZE) {
                ExhibitionFragment.adapter(fragment).loadMoreEnd();
            } else {
                if (page > 1) {
                    ExhibitionFragment.adapter(fragment).loadMoreComplete();
                }
            }
        } else {
            // A null parse has no message to show, so only the load-more failure is signalled.
            if (exhibitionBean != null) {
                ToastUtils.show(ExhibitionFragment.getHostActivity(fragment), exhibitionBean.message);
            }
            ExhibitionFragment.adapter(fragment).loadMoreFail();
        }
    }
}
