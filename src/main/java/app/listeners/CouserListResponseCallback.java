package app.listeners;

import com.quarato.norvaren.fragment.CouserListFragment;
import com.quarato.norvaren.model.CousersListBean;

import config.Constants;
import http.ResponseCallback;
import json.JsonParser;
import toast.ToastUtils;

/**
 * Fills the course list for one page; pageIndex is the page that was requested, and 1 means a first
 * load or refresh.
 */
public class CouserListResponseCallback implements ResponseCallback {

    public final CouserListFragment fragment;
    public final int pageIndex;

    public CouserListResponseCallback(CouserListFragment fragment, int pageIndex) {
        this.fragment = fragment;
        this.pageIndex = pageIndex;
    }

    @Override
    public void onSuccess(String responseBody) {
        CousersListBean bean = new JsonParser<CousersListBean>()
                .parse(responseBody,CousersListBean.class);

        // Stop the refresh spinner before the result is checked, so it ends on both success and
        // failure.
        if (CouserListFragment.getRefreshLayout(fragment) != null) {
            CouserListFragment.getRefreshLayout(fragment)
                    .setRefreshing(false);
        }

        if (bean != null&&bean.code == 200) {

            // New items are appended to the shared list. Refresh clears the list first, so page 1
            // is not doubled.
            CouserListFragment.getCourseList(fragment).addAll(bean.data);

            // Page 1 hands the list to the adapter. Later pages only need a notify, because the
            // adapter was given that same list on page 1.
            if (pageIndex == 1) {
                CouserListFragment.getAdapter(fragment)
                        .setNewData(CouserListFragment.getCourseList(fragment));
            } else {
                CouserListFragment.getAdapter(fragment).notifyDataSetChanged();
            }

            // A page shorter than PAGE_SIZE is taken as the last one, so load-more is switched off.
            // With PAGE_SIZE 10, a page of 7 items ends it.
            if (bean.data.size()<Constants.PAGE_SIZE){
                CouserListFragment.getAdapter(fragment)
                        .loadMoreEnd();
            }else {
                // A full first page skips loadMoreComplete, because no load-more was pending.
                if (pageIndex>1){
                    CouserListFragment.getAdapter(fragment)
                            .loadMoreComplete();
                }
            }



        } else {
            if (bean != null) {
                ToastUtils.show(CouserListFragment.getHostActivity(fragment), bean.message);
            }
            CouserListFragment.getAdapter(fragment).loadMoreFail();
            // A failed load-more steps the page back, so the retry asks for the same page.
            if (pageIndex > 1) CouserListFragment.setPage(fragment, pageIndex - 1);
        }
    }
}
