/*
 * Shows the user's collected items as a paged, pull-to-refresh list. onViewCreated builds the list
 * and attaches refresh, click and load-more listeners, each given this fragment, then asks for the
 * first page. requestData sends the stored token with the page number and gives the success
 * callback that same page. The listener classes read and change the page counter, the list, the
 * adapter and the refresh layout only through the static helpers at the end. Those helpers return
 * null for the adapter and refresh layout until onViewCreated has run.
 */
package com.quarato.norvaren.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quarato.norvaren.R;
import com.quarato.norvaren.adapter.MyCollectionAdapter;
import com.quarato.norvaren.base.RainBowDelagate;
import com.quarato.norvaren.model.HomeListItemBean;

import java.util.ArrayList;
import java.util.List;

import app.listeners.MyCollectionErrorCallback;
import app.listeners.MyCollectionItemClickListener;
import app.listeners.MyCollectionLoadMoreListener;
import app.listeners.MyCollectionRefreshListener;
import app.listeners.MyCollectionResponseCallback;
import config.Constants;
import http.HttpClient;
import me.yokeyword.fragmentation.SupportActivity;
import util.SpHelper;

/**
 * "我的收藏": the user's collected contents, a page of Constants.PAGE_SIZE at a time.
 */
public class MyCollectionFragment extends RainBowDelagate {

    /**
     * Page to load next. It starts at 1 and changes only through nextPage and setPage, so the
     * first request from onViewCreated asks for page 1.
     */
    public int page = 1;
    /**
     * This list object is handed to the adapter's constructor and is also returned by getDataList,
     * so the listeners reach the list the adapter was built with.
     */
    public List<HomeListItemBean> dataList = new ArrayList<>();
    public MyCollectionAdapter adapter;
    public SwipeRefreshLayout refreshLayout;

    public static MyCollectionFragment newInstance() {
        return new MyCollectionFragment();
    }

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_account_list;
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        initTitleBar(rootView, "我的收藏");
        refreshLayout = rootView.findViewById(R.id.account_refresh);
        // The refresh listener holds the fragment rather than the view, and works through the
        // static helpers below.
        refreshLayout.setOnRefreshListener(new MyCollectionRefreshListener(this));
        RecyclerView recyclerView = rootView.findViewById(R.id.account_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        adapter = new MyCollectionAdapter(dataList);
        adapter.setOnItemClickListener(new MyCollectionItemClickListener(this));
        adapter.setOnLoadMoreListener(new MyCollectionLoadMoreListener(this), recyclerView);
        recyclerView.setAdapter(adapter);
        // Sends the current value of page, which is 1 on first show unless setPage ran earlier.
        requestData(this, page);
    }

    /**
     * Static and takes the fragment, so listener classes in another package can call it. A missing
     * token is sent as the empty default. The response callback is built with the page that was
     * sent, so it knows which page a reply belongs to even if the field has moved on.
     */
    public static void requestData(MyCollectionFragment fragment, int page) {
        HttpClient.builder().url("api/user/collection")
                .params("token", SpHelper.get(fragment._mActivity, Constants.TOKEN, ""))
                .params("page", page)
                .params("pageSize", Constants.PAGE_SIZE)
                .success(new MyCollectionResponseCallback(fragment, page))
                .error(new MyCollectionErrorCallback(fragment))
                .build().execute();
    }

    public static SupportActivity getHostActivity(MyCollectionFragment fragment) {
        return fragment._mActivity;
    }

    public static List<HomeListItemBean> getDataList(MyCollectionFragment fragment) {
        return fragment.dataList;
    }

    /**
     * Only moves the counter. The caller must still call requestData to fetch the page.
     */
    public static void nextPage(MyCollectionFragment fragment) {
        fragment.page++;
    }

    public static int pageOf(MyCollectionFragment fragment) {
        return fragment.page;
    }

    public static void setPage(MyCollectionFragment fragment, int page) {
        fragment.page = page;
    }

    public static SwipeRefreshLayout refreshLayoutOf(MyCollectionFragment fragment) {
        return fragment.refreshLayout;
    }

    public static MyCollectionAdapter adapterOf(MyCollectionFragment fragment) {
        return fragment.adapter;
    }
}
