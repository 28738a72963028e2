/*
 * Shows a two-column grid of exhibition pictures for the type passed to newInstance. This fragment
 * itself handles swipe-to-refresh and load-more. Each request sends type, page and PAGE_SIZE and
 * hands the reply to ExhibitionSuccessCallback along with the page number. That callback reaches
 * items, adapter and the refresh layout through the static getters. Tapping a child view opens
 * ExhibitionContentFragment for the picture at that position.
 */
package com.quarato.norvaren.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.norvaren.R;
import com.quarato.norvaren.adapter.ExhibitionAdapter;
import com.quarato.norvaren.base.RainBowDelagate;
import com.quarato.norvaren.model.ExhibitionBean;

import java.util.ArrayList;
import java.util.List;

import app.listeners.ExhibitionChildClickListener;
import app.listeners.ExhibitionSuccessCallback;
import config.Constants;
import http.HttpClient;
import me.yokeyword.fragmentation.SupportActivity;

/**
 * The exhibition pictures of one type, a page at a time; a tapped picture opens on its own page.
 */
public class ExhibitionFragment extends RainBowDelagate implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public ExhibitionAdapter adapter;
    /**
     * The same list instance the adapter shows; onRefresh clears it and the success callback adds
     * to it.
     */
    public List<ExhibitionBean> items = new ArrayList<>();
    public int type;
    /**
     * The page of the last request; onRefresh resets it to 1 and onLoadMoreRequested raises it
     * before sending.
     */
    public int page = 1;

    public static List<ExhibitionBean> items(ExhibitionFragment fragment) {
        return fragment.items;
    }

    public static ExhibitionAdapter adapter(ExhibitionFragment fragment) {
        return fragment.adapter;
    }

    public static SwipeRefreshLayout refreshLayout(ExhibitionFragment fragment) {
        return fragment.refreshLayout;
    }

    public static SupportActivity getHostActivity(ExhibitionFragment fragment) {
        return fragment._mActivity;
    }

    public static void handleChildClick(ExhibitionFragment fragment, int position) {
        // position indexes items, which the adapter shares, so it must be a valid index into the
        // current list.
        fragment.start(ExhibitionContentFragment.newInstance(fragment.items.get(position).imgUrl));
    }

    public static ExhibitionFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        ExhibitionFragment fragment = new ExhibitionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_exhibition;
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        initTitleBar(rootView, "图片展览");
        type = getArguments().getInt("type");
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        recyclerView = rootView.findViewById(R.id.rv_pictures);
        recyclerView.setLayoutManager(new GridLayoutManager(_mActivity, 2));
        adapter = new ExhibitionAdapter(items);
        adapter.setOnItemChildClickListener(new ExhibitionChildClickListener(ExhibitionFragment.this));
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        // The first load passes 1 directly, which matches the initial value of page.
        loadData(1);
    }

    @Override
    public void onRefresh() {
        // The success callback appends, so page 1 starts from an empty list.
        items.clear();
        page = 1;
        loadData(page);
    }

    @Override
    public void onLoadMoreRequested() {
        // The pre-increment sends the next page. Example: after page 1, the first load-more asks
        // for 2 and leaves page at 2.
        loadData(++page);
    }

    /**
     * The parameter shadows the field, so the callback gets the page that was asked for, not
     * whatever the field holds when the reply comes back.
     */
    private void loadData(int page) {
        HttpClient.builder()
                .url("exhibition/list")
                .params("type", type)
                .params("page", page)
                .params("pageSize", Constants.PAGE_SIZE)
                .success(new ExhibitionSuccessCallback(ExhibitionFragment.this, page))
                .build()
                .execute();
    }
}
