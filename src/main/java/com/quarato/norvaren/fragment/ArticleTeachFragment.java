/*
 * Hosts a TabLayout tied to a ViewPager, whose pages come from categories fetched from
 * api/article/classify. onViewCreated wires the all-categories button and the tab listener and
 * then fires the request. The reply handler and the error callback are given this fragment and
 * reach tabList and the views through the static getters. initTabs reads tabList at the moment it
 * is called, so it must run after tabList is filled; an empty list gives a pager with no pages.
 */
package com.quarato.norvaren.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.quarato.norvaren.R;
import com.quarato.norvaren.adapter.PracticePageAdapter;
import com.quarato.norvaren.base.RainBowDelagate;
import com.quarato.norvaren.model.ClassifyBean;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

import app.listeners.ArticleTabListener;
import app.listeners.ArticleTeachCategoryClickListener;
import app.listeners.ArticleTeachErrorCallback;
import app.listeners.ArticleTeachTabsHandler;
import http.HttpClient;

/**
 * 文章教学: category tabs from the server, one article feed page per category, and a "全部分类" grid.
 */
public class ArticleTeachFragment extends RainBowDelagate {

    /**
     * Used by the pager adapter for tab titles and by initTabs as the source of pages, so page i
     * of the pager matches tabList.get(i).
     */
    public List<ClassifyBean> tabList = new ArrayList<>();
    public View tabContainer;
    public View categoryButton;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    public static ArticleTeachFragment newInstance() {
        return new ArticleTeachFragment();
    }

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_article_teach;
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        tabContainer = rootView.findViewById(R.id.article_tab_container);
        tabLayout = rootView.findViewById(R.id.tab_layout);
        viewPager = rootView.findViewById(R.id.article_pager);
        categoryButton = rootView.findViewById(R.id.article_all_category);
        categoryButton.setOnClickListener(new ArticleTeachCategoryClickListener(this));
        tabLayout.addOnTabSelectedListener(new ArticleTabListener(this));
        HttpClient.builder().url("api/article/classify")
                .success(new ArticleTeachTabsHandler(this))
                .error(new ArticleTeachErrorCallback(this))
                .build().execute();
    }

    public static void initTabs(ArticleTeachFragment fragment) {
        // Builds one ArticleTeachCourseFourFragment per category, in tabList order; each page gets
        // only its category id.
        List<Fragment> pages = new ArrayList<>();
        for (ClassifyBean classify : fragment.tabList) {
            pages.add(ArticleTeachCourseFourFragment.newInstance(classify.id));
        }
        // Uses the child fragment manager because the pages live inside this fragment.
        fragment.viewPager.setAdapter(new PracticePageAdapter(fragment.getChildFragmentManager(), pages, fragment.tabList));
        // setupWithViewPager rebuilds the tabs from the adapter's pages, so calling initTabs again
        // replaces the earlier tabs.
        fragment.tabLayout.setupWithViewPager(fragment.viewPager);
    }

    /**
     * This getter and those below it let the listener classes reach this fragment's fields.
     */
    public static List<ClassifyBean> getTabList(ArticleTeachFragment fragment) {
        return fragment.tabList;
    }

    public static View getTabContainer(ArticleTeachFragment fragment) {
        return fragment.tabContainer;
    }

    public static TabLayout getTabLayout(ArticleTeachFragment fragment) {
        return fragment.tabLayout;
    }

    public static ViewPager getViewPager(ArticleTeachFragment fragment) {
        return fragment.viewPager;
    }

    public static SupportActivity getHostActivity(ArticleTeachFragment fragment) {
        return fragment._mActivity;
    }
}
