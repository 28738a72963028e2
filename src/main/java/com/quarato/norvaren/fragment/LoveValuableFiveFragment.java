/*
 * Shows love articles in a paged list with pull to refresh and load more. page is the last page
 * asked for: refresh resets it to 1 and clears items, load more increments it before requesting.
 * Each request hands its page to LoveValuableSuccessCallback, and the callbacks reach items,
 * adapter, refresh layout and host activity through the static accessors.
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
import com.quarato.norvaren.adapter.LoveValuableAdapter;
import com.quarato.norvaren.base.RainBowDelagate;
import com.quarato.norvaren.model.LoveValuableBean;

import java.util.ArrayList;
import java.util.List;

import app.listeners.LoveValuableErrorCallback;
import app.listeners.LoveValuableSuccessCallback;
import config.Constants;
import http.HttpClient;
import me.yokeyword.fragmentation.SupportActivity;

/**
 * Love articles, a page of Constants.PAGE_SIZE at a time; pull to refresh starts again at page 1.
 */
public class LoveValuableFiveFragment extends RainBowDelagate {

    public int page = 1;
    public List<LoveValuableBean.LoveValuableItem> items = new ArrayList<>();
    public LoveValuableAdapter adapter;
    public SwipeRefreshLayout refreshLayout;

    public static LoveValuableFiveFragment newInstance() {
        return new LoveValuableFiveFragment();
    }

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_love_valuable;
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        initTitleBar(rootView, "恋爱干货");
        refreshLayout = rootView.findViewById(R.id.love_refresh);
        // Order matters: page is reset and items cleared before the request, so the page-1 reply
        // is not added after old rows.
        refreshLayout.setOnRefreshListener(() -> {
            page = 1;
            items.clear();
            requestData(page);
        });
        RecyclerView recyclerView = rootView.findViewById(R.id.love_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with no data list.
        adapter = new LoveValuableAdapter(null);
        // Pre-increment moves the counter before the call, e.g. after page 1 the first load-more
        // requests 2 and leaves page at 2.
        adapter.setOnLoadMoreListener(() -> requestData(++page), recyclerView);
        recyclerView.setAdapter(adapter);
        requestData(page);
    }

    /**
     * The parameter shadows the field, so the request uses exactly the number passed, and the same
     * number goes to the success callback.
     */
    public void requestData(int page) {
        HttpClient.builder().url("api/love/list")
                .params("page", page)
                .params("pageSize", Constants.PAGE_SIZE)
                .success(new LoveValuableSuccessCallback(this, page))
                .error(new LoveValuableErrorCallback(this))
                .build().execute();
    }

    public static SupportActivity getHostActivity(LoveValuableFiveFragment fragment) {
        return fragment._mActivity;
    }

    public static SwipeRefreshLayout refreshLayout(LoveValuableFiveFragment fragment) {
        return fragment.refreshLayout;
    }

    public static List<LoveValuableBean.LoveValuableItem> items(LoveValuableFiveFragment fragment) {
        return fragment.items;
    }

    public static LoveValuableAdapter adapter(LoveValuableFiveFragment fragment) {
        return fragment.adapter;
    }
}
