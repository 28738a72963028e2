/*
 * Shows one type of FM lessons as a paged list with pull to refresh and load more. onViewCreated
 * reads title and type from the arguments, wires the refresh, row-click and load-more listeners to
 * this fragment, then requests the first page. requestData is static and takes the fragment, so
 * the listener and callback objects can issue further requests. They reach the page counter, data
 * list, refresh layout, adapter and host activity only through the static accessors below. The
 * adapter wraps dataList itself, so code that changes that list must notify the adapter
 * afterwards.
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
import com.quarato.norvaren.adapter.FMListAdapter;
import com.quarato.norvaren.base.RainBowDelagate;
import com.quarato.norvaren.model.CousersListBean;

import java.util.ArrayList;
import java.util.List;

import app.listeners.FMListErrorCallback;
import app.listeners.FMListItemClickListener;
import app.listeners.FMListLoadMoreListener;
import app.listeners.FMListRefreshListener;
import app.listeners.FMListResponseCallback;
import config.Constants;
import http.HttpClient;
import me.yokeyword.fragmentation.SupportActivity;

/**
 * Paged list of the FM lessons of one type; a row opens the player.
 */
public class FMListFragment extends RainBowDelagate {

    /**
     * Set from the arguments in onViewCreated, not in newInstance; type is sent as the "type"
     * request parameter on every page.
     */
    public String title;
    public int type;
    /**
     * Page counter, 1 on a fresh instance; listeners change it only through nextPage and setPage,
     * and requestData is handed a page explicitly rather than reading this field.
     */
    public int page = 1;
    public List<CousersListBean> dataList = new ArrayList<>();
    public SwipeRefreshLayout refreshLayout;
    public FMListAdapter adapter;

    public static FMListFragment newInstance(String title, int type, String extra) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putInt("type", type);
        FMListFragment fragment = new FMListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_fm_list;
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        // Needs the bundle built by newInstance; without arguments getArguments() returns null and
        // this line throws.
        title = getArguments().getString("title");
        type = getArguments().getInt("type");
        initTitleBar(rootView, title);
        refreshLayout = rootView.findViewById(R.id.fm_refresh);
        refreshLayout.setOnRefreshListener(new FMListRefreshListener(this));
        RecyclerView recyclerView = rootView.findViewById(R.id.fm_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        adapter = new FMListAdapter(dataList);
        adapter.setOnItemClickListener(new FMListItemClickListener(this));
        // The load-more listener is bound together with the RecyclerView, not the adapter alone.
        adapter.setOnLoadMoreListener(new FMListLoadMoreListener(this), recyclerView);
        recyclerView.setAdapter(adapter);
        // First request uses the current page, which is 1 unless a listener has already moved it.
        requestData(this, page);
    }

    /**
     * The requested page travels with the success callback, so the reply handler knows which page
     * it got, independent of the page field.
     */
    public static void requestData(FMListFragment fragment, int page) {
        HttpClient.builder().url("api/fm/list")
                .params("type", fragment.type)
                .params("page", page)
                .params("pageSize", Constants.PAGE_SIZE)
                .success(new FMListResponseCallback(fragment, page))
                .error(new FMListErrorCallback(fragment))
                .build().execute();
    }

    public static SupportActivity getHostActivity(FMListFragment fragment) {
        return fragment._mActivity;
    }

    public static void nextPage(FMListFragment fragment) {
        fragment.page++;
    }

    public static int pageOf(FMListFragment fragment) {
        return fragment.page;
    }

    public static void setPage(FMListFragment fragment, int page) {
        fragment.page = page;
    }

    public static List<CousersListBean> dataListOf(FMListFragment fragment) {
        return fragment.dataList;
    }

    public static SwipeRefreshLayout refreshLayoutOf(FMListFragment fragment) {
        return fragment.refreshLayout;
    }

    public static FMListAdapter adapterOf(FMListFragment fragment) {
        return fragment.adapter;
    }
}
