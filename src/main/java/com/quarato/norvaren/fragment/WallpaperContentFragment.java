/*
 * Shows one wallpaper category as a two-column grid with paging, pull to refresh and a save prompt
 * on long press. newInstance stores the category id in the arguments, onViewCreated reads it back
 * and wires the adapter and listeners, and the first request waits for onLazyInitView. loadData
 * sends the current page, so callers move the page with nextPage or setPage before calling it. The
 * static accessors expose the list, adapter, refresh layout and page to code that holds only the
 * fragment.
 */
package com.quarato.norvaren.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quarato.norvaren.R;
import com.quarato.norvaren.adapter.ExhibitionAdapter;
import com.quarato.norvaren.base.RainBowDelagate;
import com.quarato.norvaren.model.ExhibitionBean;

import java.util.ArrayList;
import java.util.List;

import app.listeners.WallpaperContentLoadMoreListener;
import app.listeners.WallpaperContentRefreshListener;
import app.listeners.WallpaperItemLongClickListener;
import app.listeners.WallpaperResponseCallback;
import app.listeners.WallpaperSaveCallback;
import config.Constants;
import dialog.ConfirmDialog;
import http.HttpClient;
import me.yokeyword.fragmentation.SupportActivity;

/**
 * The wallpapers of one category, a page at a time; a long press offers to save one.
 */
public class WallpaperContentFragment extends RainBowDelagate {
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public ExhibitionAdapter adapter;
    /**
     * Handed to the adapter in onViewCreated, so the grid shows whatever this list holds once the
     * adapter is notified.
     */
    public List<ExhibitionBean> dataList = new ArrayList<>();
    public String classifyId;
    /**
     * Page number sent with each request, starting at 1; the shown code changes it only through
     * nextPage and setPage.
     */
    public int page = 1;

    public static void nextPage(WallpaperContentFragment fragment) {
        fragment.page++;
    }

    public static void setPage(WallpaperContentFragment fragment, int page) {
        fragment.page = page;
    }

    public static int pageOf(WallpaperContentFragment fragment) {
        return fragment.page;
    }

    public static List<ExhibitionBean> getDataList(WallpaperContentFragment fragment) {
        return fragment.dataList;
    }

    public static ExhibitionAdapter getAdapter(WallpaperContentFragment fragment) {
        return fragment.adapter;
    }

    public static SwipeRefreshLayout refreshLayoutOf(WallpaperContentFragment fragment) {
        return fragment.refreshLayout;
    }

    public static SupportActivity getHostActivity(WallpaperContentFragment fragment) {
        return fragment._mActivity;
    }

    /**
     * The save callback is built with the fragment and the picture url, so the dialog itself needs
     * no link to the picture.
     */
    public static void showSaveDialog(WallpaperContentFragment fragment, String url) {
        new ConfirmDialog(fragment._mActivity, "是否保存图片", new WallpaperSaveCallback(fragment, url), "");
    }

    /**
     * Parameters are read at call time, so after two nextPage calls the request asks for page 3 of
     * classifyId, with the configured page size.
     */
    public static void loadData(WallpaperContentFragment fragment) {
        HttpClient.builder()
                .url("wallpaper/list")
                .params("classifyId", fragment.classifyId)
                .params("page", fragment.page)
                .params("pageSize", Constants.PAGE_SIZE)
                .success(new WallpaperResponseCallback(fragment))
                .build()
                .execute();
    }

    public static WallpaperContentFragment newInstance(String classifyId) {
        Bundle args = new Bundle();
        args.putString("classifyId", classifyId);
        WallpaperContentFragment fragment = new WallpaperContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_picture_list;
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        // Relies on the arguments set by newInstance for the category id.
        classifyId = getArguments().getString("classifyId");
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        recyclerView = rootView.findViewById(R.id.rv_pictures);
        recyclerView.setLayoutManager(new GridLayoutManager(_mActivity, 2));
        adapter = new ExhibitionAdapter(dataList);
        adapter.setOnItemChildLongClickListener(new WallpaperItemLongClickListener(WallpaperContentFragment.this));
        // The RecyclerView is passed so the adapter can watch scrolling and trigger load-more.
        adapter.setOnLoadMoreListener(new WallpaperContentLoadMoreListener(WallpaperContentFragment.this), recyclerView);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new WallpaperContentRefreshListener(WallpaperContentFragment.this));
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first load waits until the fragment is first shown, so pager pages that are never
        // opened send no request.
        loadData(this);
    }
}
