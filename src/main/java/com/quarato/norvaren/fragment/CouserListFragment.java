/*
 * Shows a banner and a paged course list on one screen. onViewCreated binds the views, creates the
 * adapter over courseList, fires the banner request and loads page 1. The refresh listener, the
 * load-more listener and the list callback all hold this fragment. They change page, courseList
 * and the refresh spinner through the static getters and setters. The list callback is also told
 * which page it answers.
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
import com.quarato.norvaren.adapter.CoursesAdapter;
import com.quarato.norvaren.base.RainBowDelagate;
import com.quarato.norvaren.model.BannerBean;
import com.quarato.norvaren.model.CourseItemBean;
import com.quarato.norvaren.model.HomePageBean;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import app.listeners.CouserItemClickListener;
import app.listeners.CouserListResponseCallback;
import app.listeners.CouserLoadMoreListener;
import app.listeners.CouserRefreshListener;
import app.norvaren.listeners.CourseBannerListener;
import banner.BannerImageLoader;
import config.Constants;
import http.HttpClient;
import http.ResponseCallback;
import json.JsonParser;
import me.yokeyword.fragmentation.SupportActivity;

/**
 * Paged course list under a banner; a row opens the course detail.
 */
public class CouserListFragment extends RainBowDelagate {

    /**
     * The last page requested; it starts at 1 and is changed by the listener classes through
     * incrementPage and setPage.
     */
    public int page = 1;
    public List<CourseItemBean> courseList = new ArrayList<>();
    public SwipeRefreshLayout refreshLayout;
    public CoursesAdapter adapter;
    public Banner banner;

    public static CouserListFragment newInstance() {
        return new CouserListFragment();
    }

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_couser_list;
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        banner = rootView.findViewById(R.id.banner);
        refreshLayout = rootView.findViewById(R.id.course_refresh);
        refreshLayout.setOnRefreshListener(new CouserRefreshListener(this));
        RecyclerView recyclerView = rootView.findViewById(R.id.course_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        // The adapter also gets this fragment, and it works over the same courseList instance that
        // the callbacks fill.
        adapter = new CoursesAdapter(this, courseList);
        adapter.setOnItemClickListener(new CouserItemClickListener(this));
        // Load-more is bound to this RecyclerView, so reaching the end of the list calls
        // CouserLoadMoreListener.
        adapter.setOnLoadMoreListener(new CouserLoadMoreListener(this), recyclerView);
        recyclerView.setAdapter(adapter);
        HttpClient.builder().url("api/course/banner")
                .success(new ResponseCallback() {
                    @Override
                    public void onSuccess(String response) {
                        HomePageBean bean = new JsonParser<HomePageBean>().parse(response, HomePageBean.class);
                        // getView() is checked because the reply can arrive after the view, and
                        // the banner widget in it, are gone.
                        if (bean != null && bean.code == 200 && getView() != null) {
                            List<String> images = new ArrayList<>();
                            // banners is read without a null check, so a 200 reply must include
                            // the list.
                            for (BannerBean bannerBean : bean.data.banners) {
                                images.add(bannerBean.picUrl);
                            }
                            // The banner gets only the image URLs; the listener gets the full
                            // BannerBean list and the adapter.
                            banner.setImages(images).setImageLoader(new BannerImageLoader())
                                    .setOnBannerListener(new CourseBannerListener(adapter, bean.data.banners)).start();
                        }
                    }
                }).build().execute();
        // The banner and list requests run independently, and either one may answer first.
        loadData(this, page);
    }

    /**
     * Static so that the listeners can ask for any page; page and PAGE_SIZE are sent as given, and
     * page 1 is the first page.
     */
    public static void loadData(CouserListFragment fragment, int page) {
        HttpClient.builder().url("api/course/list")
                .params("page", page)
                .params("pageSize", Constants.PAGE_SIZE)
                .success(new CouserListResponseCallback(fragment, page))
                .build().execute();
    }

    public static SupportActivity getHostActivity(CouserListFragment fragment) {
        return fragment._mActivity;
    }

    public static SwipeRefreshLayout getRefreshLayout(CouserListFragment fragment) {
        return fragment.refreshLayout;
    }

    public static List<CourseItemBean> getCourseList(CouserListFragment fragment) {
        return fragment.courseList;
    }

    public static CoursesAdapter getAdapter(CouserListFragment fragment) {
        return fragment.adapter;
    }

    public static void incrementPage(CouserListFragment fragment) {
        fragment.page++;
    }

    public static int getPage(CouserListFragment fragment) {
        return fragment.page;
    }

    public static void setPage(CouserListFragment fragment, int page) {
        fragment.page = page;
    }
}
