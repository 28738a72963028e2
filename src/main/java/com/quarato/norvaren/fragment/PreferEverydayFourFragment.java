/*
 * Shows daily picks in a two-column grid. The "type" argument picks both the title and the "type"
 * parameter of the single request. A reply with code 200 replaces the adapter's data with
 * bean.data. Any other reply, or one that does not parse, leaves the grid empty.
 */
package com.quarato.norvaren.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quarato.norvaren.R;
import com.quarato.norvaren.adapter.PreferEverydayAdapter;
import com.quarato.norvaren.base.RainBowDelagate;
import com.quarato.norvaren.model.PerferEverydayBean;

import http.HttpClient;
import json.JsonParser;

/**
 * Daily picks: type 1 lists the 精选文章 (selected articles), type 0 the 聊天案例 (chat cases).
 */
public class PreferEverydayFourFragment extends RainBowDelagate {

    /**
     * Read from the arguments in onViewCreated. Instances must be made through newInstance.
     */
    public int type;
    public PreferEverydayAdapter adapter;

    public static PreferEverydayFourFragment newInstance(int type) {
        PreferEverydayFourFragment fragment = new PreferEverydayFourFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_prefer_everyday;
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        type = getArguments().getInt("type");
        // Any value other than 1, not just 0, gets the 聊天案例 title.
        initTitleBar(rootView, type == 1 ? "精选文章" : "聊天案例");
        RecyclerView recyclerView = rootView.findViewById(R.id.prefer_list);
        // The 2 is the column count.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        adapter = new PreferEverydayAdapter(null);
        recyclerView.setAdapter(adapter);
        HttpClient.builder().url("api/article/prefer")
                .params("type", type)
                .success(response -> {
                    PerferEverydayBean bean = new JsonParser<PerferEverydayBean>().parse(response, PerferEverydayBean.class);
                    // Checks for null before reading the code, so a reply that does not parse
                    // leaves the grid empty rather than failing.
                    if (bean != null && bean.code == 200) {
                        adapter.setNewData(bean.data);
                    }
                })
                .build().execute();
    }
}
