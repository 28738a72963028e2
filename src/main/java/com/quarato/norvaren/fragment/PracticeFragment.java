/*
 * Shows practice entries grouped in tabs, one tab per category. onViewCreated requests the
 * categories, and PracticeTabResponseHandler and PracticeErrorHandler receive this fragment.
 * initTabs then builds one list page per entry in tabList, with its own adapter and its own
 * request for the first page. It attaches the pages to the pager and names the tabs. initTabs uses
 * whatever tabList holds when it is called, so the list must be filled before that.
 */
package com.quarato.norvaren.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quarato.norvaren.R;
import com.quarato.norvaren.adapter.MyPagerAdapter;
import com.quarato.norvaren.adapter.PracticeListAdapter;
import com.quarato.norvaren.base.RainBowDelagate;
import com.quarato.norvaren.model.ClassifyBean;
import com.quarato.norvaren.model.PracticeListItemBean;

import java.util.ArrayList;
import java.util.List;

import app.listeners.PracticeClickListener;
import app.listeners.PracticeErrorHandler;
import app.listeners.PracticeTabListener;
import app.listeners.PracticeTabResponseHandler;
import config.Constants;
import http.HttpClient;
import json.JsonParser;

/**
 * Practice: a tab per category, each page a list of practice entries.
 */
public class PracticeFragment extends RainBowDelagate {

    /**
     * Filled from outside through getTabList. Its order sets both the page order and the tab
     * order.
     */
    public List<ClassifyBean> tabList = new ArrayList<>();
    public TabLayout tabLayout;
    public ViewPager viewPager;

    public static PracticeFragment newInstance() {
        return new PracticeFragment();
    }

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_practice;
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        initTitleBar(rootView, "练习");
        tabLayout = rootView.findViewById(R.id.tab_layout);
        viewPager = rootView.findViewById(R.id.practice_pager);
        tabLayout.setOnClickListener(new PracticeClickListener(this));
        tabLayout.addOnTabSelectedListener(new PracticeTabListener(this));
        HttpClient.builder().url("api/practice/classify")
                .success(new PracticeTabResponseHandler(this))
                .error(new PracticeErrorHandler(this))
                .build().execute();
    }

    public static List<ClassifyBean> getTabList(PracticeFragment fragment) {
        return fragment.tabList;
    }

    /** One list page per tab, each filled by its own request. */
    public static void initTabs(PracticeFragment fragment) {
        // Pages are added in tabList order, so page i and tab i belong to category i.
        List<View> pages = new ArrayList<>();
        for (ClassifyBean classify : fragment.tabList) {
            RecyclerView list = new RecyclerView(fragment.getActivity());
            list.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
            // Each page gets its own adapter. It starts with no data until its own response
            // arrives.
            PracticeListAdapter adapter = new PracticeListAdapter(null);
            list.setAdapter(adapter);
            pages.add(list);
            // Only page 1, with PAGE_SIZE entries, is requested for each category. This screen
            // does not load more.
            HttpClient.builder().url("api/practice/list")
                    .params("classifyId", classify.id)
                    .params("page", 1)
                    .params("pageSize", Constants.PAGE_SIZE)
                    .success(response -> {
                        // Gson's own JsonParser is written out in full because the imported
                        // JsonParser is the app's json.JsonParser.
                        JsonObject root = new com.google.gson.JsonParser().parse(response).getAsJsonObject();
                        // For any code other than 200 the page stays empty.
                        if (root.get("code").getAsInt() == 200) {
                            List<PracticeListItemBean> items = new ArrayList<>();
                            for (JsonElement element : root.getAsJsonArray("data")) {
                                // Each array element is turned back into a JSON string and parsed
                                // on its own into an item.
                                items.add(new JsonParser<PracticeListItemBean>().parse(element.toString(), PracticeListItemBean.class));
                            }
                            // The lambda holds this loop pass's adapter, so each response fills
                            // its own page whatever order the replies arrive in.
                            adapter.setNewData(items);
                        }
                    })
                    .build().execute();
        }
        fragment.viewPager.setAdapter(new MyPagerAdapter(pages));
        // Tab titles are written after setupWithViewPager, which builds the tabs from the pager.
        // Title i goes on tab i.
        fragment.tabLayout.setupWithViewPager(fragment.viewPager);
        for (int i = 0; i < fragment.tabList.size(); i++) {
            fragment.tabLayout.getTabAt(i).setText(fragment.tabList.get(i).title);
        }
    }
}
