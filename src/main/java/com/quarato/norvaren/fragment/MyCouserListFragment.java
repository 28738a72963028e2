/*
 * Shows the user's courses of one list type as a paged, pull-to-refresh list. The type comes from
 * the arguments set by newInstance and is read back in onViewCreated. loadList stores it in the
 * listType field, and requestData reads that field. Each row view is tagged with its course id and
 * title so the click listener can read them from the view alone. The refresh, click, load-more and
 * response classes are given this fragment and work through the static helpers, which share the
 * page counter, list type, list and adapter.
 */
package com.quarato.norvaren.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.quarato.norvaren.R;
import com.quarato.norvaren.adapter.FMListAdapter;
import com.quarato.norvaren.base.RainBowDelagate;
import com.quarato.norvaren.model.CousersListBean;

import java.util.ArrayList;
import java.util.List;

import app.listeners.MyCourseListRefreshListener;
import app.listeners.MyCouserListItemClickListener;
import app.listeners.MyCouserListLoadMoreListener;
import app.listeners.MyCouserListResponseCallback;
import config.Constants;
import http.HttpClient;
import me.yokeyword.fragmentation.SupportActivity;
import util.SpHelper;

/**
 * "我的课程": the user's courses of one list type (1 video, 2 audio), a page of
 * Constants.PAGE_SIZE at a time. Each row carries its course id and title for the detail screen.
 */
public class MyCouserListFragment extends RainBowDelagate {

    /**
     * Next page to request. It starts at 1 and is changed by the listeners through nextPage and
     * setPage.
     */
    public int page = 1;
    /**
     * Sent as the "type" parameter. It must be set before requestData runs, which is why loadList
     * writes it first.
     */
    public int listType;
    public List<CousersListBean> dataList = new ArrayList<>();
    public FMListAdapter adapter;
    public SwipeRefreshLayout refreshLayout;

    public static MyCouserListFragment newInstance(int listType) {
        MyCouserListFragment fragment = new MyCouserListFragment();
        Bundle args = new Bundle();
        args.putInt("listType", listType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_account_list;
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        // Throws if the fragment was created without arguments. Instances made through newInstance
        // always carry "listType".
        listType = getArguments().getInt("listType");
        initTitleBar(rootView, "我的课程");
        refreshLayout = rootView.findViewById(R.id.account_refresh);
        refreshLayout.setOnRefreshListener(new MyCourseListRefreshListener(this));
        RecyclerView recyclerView = rootView.findViewById(R.id.account_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        // Subclasses the adapter only to add view tags after the normal row binding.
        adapter = new FMListAdapter(dataList) {
            @Override
            public void convert(BaseViewHolder helper, CousersListBean item) {
                super.convert(helper, item);
                // The plain tag holds the course id. The title goes under the id_bean_title_parent
                // key, so the two tags do not overwrite each other.
                helper.itemView.setTag(item.id);
                helper.itemView.setTag(R.id.id_bean_title_parent, item.title);
            }
        };
        adapter.setOnItemClickListener(new MyCouserListItemClickListener(this));
        adapter.setOnLoadMoreListener(new MyCouserListLoadMoreListener(this), recyclerView);
        recyclerView.setAdapter(adapter);
        // Passes the value just read from the arguments, so the request uses the type this screen
        // was opened with.
        loadList(this, listType);
    }

    /** Loads the current page of this list type. */
    public static void loadList(MyCouserListFragment fragment, int listType) {
        // Stores the type before requesting, because requestData reads fragment.listType rather
        // than taking the type as an argument. The current page is used, for example 1 on first
        // show.
        fragment.listType = listType;
        requestData(fragment, fragment.page);
    }

    public static void requestData(MyCouserListFragment fragment, int page) {
        // The success callback gets the page that was sent. No error callback is attached here.
        HttpClient.builder().url("api/user/course")
                .params("token", SpHelper.get(fragment._mActivity, Constants.TOKEN, ""))
                .params("type", fragment.listType)
                .params("page", page)
                .params("pageSize", Constants.PAGE_SIZE)
                .success(new MyCouserListResponseCallback(fragment, page))
                .build().execute();
    }

    public static void setPage(MyCouserListFragment fragment, int page) {
        fragment.page = page;
    }

    public static List<CousersListBean> getDataList(MyCouserListFragment fragment) {
        return fragment.dataList;
    }

    public static int getListType(MyCouserListFragment fragment) {
        return fragment.listType;
    }

    public static SupportActivity getHostActivity(MyCouserListFragment fragment) {
        return fragment._mActivity;
    }

    /**
     * Only increments the counter. Fetching the next page is up to the caller.
     */
    public static void nextPage(MyCouserListFragment fragment) {
        fragment.page++;
    }

    public static int pageOf(MyCouserListFragment fragment) {
        return fragment.page;
    }

    public static SwipeRefreshLayout refreshLayoutOf(MyCouserListFragment fragment) {
        return fragment.refreshLayout;
    }

    public static FMListAdapter adapterOf(MyCouserListFragment fragment) {
        return fragment.adapter;
    }
}
