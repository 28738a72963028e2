/*
 * Shows one question group as category tabs over a pager. newInstance stores the group id and
 * title as arguments. onViewCreated reads them, finds the tab layout and pager, and asks the
 * server for the group's categories. The reply goes to QuestionTabsCallback, or to
 * QuestionListEmptyCallback when it is empty. Both callbacks hold this fragment and reach its
 * lists and views through the static getters, so those fields must be assigned before the request
 * is sent.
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
import com.quarato.norvaren.base.RainBowDelagate;
import com.quarato.norvaren.model.ClassifyBean;

import java.util.ArrayList;
import java.util.List;

import app.listeners.QuestionListEmptyCallback;
import app.listeners.QuestionTabsCallback;
import http.HttpClient;

/**
 * Questions of one question group: a tab and a list page per category.
 */
public class QuestionListFragment extends RainBowDelagate {

    /**
     * Set from the "id" argument in onViewCreated and sent as the request's type parameter, so it
     * stays null until the view is created.
     */
    public String listType;
    /**
     * Created with the fragment and never filled here; the callbacks add the categories and their
     * page fragments through the getters below.
     */
    public List<ClassifyBean> classifyList = new ArrayList<>();
    public List<Fragment> fragmentList = new ArrayList<>();
    public TabLayout tabLayout;
    public ViewPager viewPager;

    public static QuestionListFragment newInstance(String id, String title) {
        QuestionListFragment fragment = new QuestionListFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_question_list;
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        // getArguments() is non-null only for instances made by newInstance; a fragment built any
        // other way fails here.
        listType = getArguments().getString("id");
        initTitleBar(rootView, getArguments().getString("title"));
        tabLayout = rootView.findViewById(R.id.tab_layout);
        viewPager = rootView.findViewById(R.id.question_pager);
        // The tab and pager fields are assigned just above this call, so a callback that runs
        // later already finds them through getTabLayout and getViewPager.
        HttpClient.builder().url("api/question/classify")
                .params("type", listType)
                .success(new QuestionTabsCallback(this))
                .empty(new QuestionListEmptyCallback(this))
                .build().execute();
    }

    /**
     * These static getters hand the callbacks the live objects, not copies, so whatever a callback
     * adds to the lists changes this fragment's state.
     */
    public static List<ClassifyBean> getClassifyList(QuestionListFragment fragment) {
        return fragment.classifyList;
    }

    public static List<Fragment> getFragmentList(QuestionListFragment fragment) {
        return fragment.fragmentList;
    }

    public static String getListType(QuestionListFragment fragment) {
        return fragment.listType;
    }

    public static ViewPager getViewPager(QuestionListFragment fragment) {
        return fragment.viewPager;
    }

    public static TabLayout getTabLayout(QuestionListFragment fragment) {
        return fragment.tabLayout;
    }
}
