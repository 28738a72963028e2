/*
 * Applies one page of collection results to the fragment. It stops the refresh spinner, appends
 * the rows of a code-200 reply to the fragment's data list, and sets the adapter's load-more state
 * from the page size. A failed or unparsed reply marks the load-more as failed and toasts any
 * server message.
 */
package app.listeners;

import com.quarato.norvaren.fragment.MyCollectionFragment;
import com.quarato.norvaren.model.PerferEverydayBean;

import config.Constants;
import json.JsonParser;
import toast.ToastUtils;
import http.ResponseCallback;

public class MyCollectionResponseCallback implements ResponseCallback {

    public final MyCollectionFragment fragment;

    /**
     * This page is fixed when the request is made, so later changes to the fragment's page do not
     * affect how this reply is applied.
     */
    public final int pageIndex;

    public MyCollectionResponseCallback(MyCollectionFragment fragment, int pageIndex) {
        this.fragment = fragment;
        this.pageIndex = pageIndex;
    }

    @Override
    public void onSuccess(String response) {
        if (MyCollectionFragment.refreshLayoutOf(fragment) != null) {
            MyCollectionFragment.refreshLayoutOf(fragment).setRefreshing(false);
        }
        PerferEverydayBean perferEverydayBean = new JsonParser<PerferEverydayBean>().parse(response, PerferEverydayBean.class);
        if (perferEverydayBean != null && perferEverydayBean.code == 200) {
            MyCollectionFragment.getDataList(fragment).addAll(perferEverydayBean.data);
            // On page 1 the adapter receives the whole list. Later pages are already in that list,
            // so only a refresh is needed.
            if (pageIndex == 1) {
                MyCollectionFragment.adapterOf(fragment).setNewData(MyCollectionFragment.getDataList(fragment));
            } else {
                MyCollectionFragment.adapterOf(fragment).notifyDataSetChanged();
            }
            // Fewer rows than Constants.PAGE_SIZE ends loading. A full later page re-enables
            // load-more, while a full page 1 leaves it as it was.
            if (perferEverydayBean.data.size() < Constants.PAGE_SIZE) {
                MyCollectionFragment.adapterOf(fragment).loadMoreEnd();
            } else {
                if (pageIndex > 1) {
                    MyCollectionFragment.adapterOf(fragment).loadMoreComplete();
                }
            }
        } else {
            // 展示错误提示
            if (perferEverydayBean != null) {
                ToastUtils.show(MyCollectionFragment.getHostActivity(fragment), perferEverydayBean.message);
            }
            MyCollectionFragment.adapterOf(fragment).loadMoreFail();
            // A failed load-more steps the page back, so the retry asks for the same page.
            if (pageIndex > 1) MyCollectionFragment.setPage(fragment, pageIndex - 1);
        }
    }
}
