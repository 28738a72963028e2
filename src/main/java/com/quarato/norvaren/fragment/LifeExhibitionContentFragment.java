/*
 * Shows a two-column grid of pictures for one category id and saves a picture on long press.
 * onViewCreated builds the adapter over pictures, then requests lifeExhibition/list with the id
 * given to newInstance. LifeExhibitionContentCallback gets this fragment and can reach the list
 * and adapter through getPictures and getAdapter. The menu screen swaps in a new instance for each
 * category instead of reloading an existing one.
 */
package com.quarato.norvaren.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quarato.norvaren.R;
import com.quarato.norvaren.adapter.SurfaceContentAdapter;
import com.quarato.norvaren.base.RainBowDelagate;
import com.quarato.norvaren.model.SurfaceContentBean;

import java.util.ArrayList;
import java.util.List;

import app.listeners.LifeExhibitionContentCallback;
import app.listeners.LifeExhibitionLongClickListener;
import http.HttpClient;
import util.AppUtils;

/**
 * The pictures of one life exhibition category; a long press saves one.
 */
public class LifeExhibitionContentFragment extends RainBowDelagate {
    public RecyclerView recyclerView;
    public SurfaceContentAdapter adapter;
    public List<SurfaceContentBean> pictures = new ArrayList<>();

    public static List<SurfaceContentBean> getPictures(LifeExhibitionContentFragment fragment) {
        return fragment.pictures;
    }

    public static SurfaceContentAdapter getAdapter(LifeExhibitionContentFragment fragment) {
        return fragment.adapter;
    }

    /**
     * The picture URL passed in by the long-click listener is handed straight to
     * AppUtils.saveImage.
     */
    public static void handleLongClick(LifeExhibitionContentFragment fragment, String url) {
        AppUtils.saveImage(url);
    }

    public static LifeExhibitionContentFragment newInstance(String categoryId) {
        Bundle args = new Bundle();
        args.putString("categoryId", categoryId);
        LifeExhibitionContentFragment fragment = new LifeExhibitionContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_couple_avatar_content;
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        recyclerView = rootView.findViewById(R.id.rv_couple_avatar);
        // Two pictures per row.
        recyclerView.setLayoutManager(new GridLayoutManager(_mActivity, 2));
        adapter = new SurfaceContentAdapter(_mActivity, pictures);
        // Only long presses on child views are handled; no plain click action is set.
        adapter.setOnItemChildLongClickListener(new LifeExhibitionLongClickListener(LifeExhibitionContentFragment.this));
        recyclerView.setAdapter(adapter);
        // The category id comes from the arguments, so the fragment must be made by newInstance;
        // without arguments getArguments() is null and this throws.
        HttpClient.builder()
                .url("lifeExhibition/list")
                .params("classifyId", getArguments().getString("categoryId"))
                .success(new LifeExhibitionContentCallback(LifeExhibitionContentFragment.this))
                .build()
                .execute();
    }
}
