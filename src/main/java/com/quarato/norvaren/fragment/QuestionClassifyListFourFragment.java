/*
 * Shows paged questions of one list type and category, with pull-to-refresh and load-more.
 * listType and classifyId come from the arguments and are sent with every request, together with
 * the page and the stored token. Response, empty, refresh, load-more, like and child-click
 * listeners are given this fragment. They share the page counter, list, adapter and refresh layout
 * through the static helpers. likeQuestion passes the row position to its callback so the reply
 * can be matched to that row.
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
import com.quarato.norvaren.adapter.QuestionClassifyListAdapter;
import com.quarato.norvaren.base.RainBowDelagate;
import com.quarato.norvaren.model.MyQuestionBean;

import java.util.ArrayList;
import java.util.List;

import app.listeners.QuestionEmptyCallback;
import app.listeners.QuestionItemChildClickListener;
import app.listeners.QuestionLikeCallback;
import app.listeners.QuestionListResponseCallback;
import app.listeners.QuestionLoadMoreListener;
import app.listeners.QuestionRefreshListener;
import config.Constants;
import http.HttpClient;
import me.yokeyword.fragmentation.SupportActivity;
import util.SpHelper;

/**
 * Paged questions of one category, each with its like mark and count.
 */
public class QuestionClassifyListFourFragment extends RainBowDelagate {

    /**
     * Stored as a string and sent as the "type" parameter, unlike the int list types of the other
     * list screens.
     */
    public String listType;
    public String classifyId;
    public int page = 1;
    /**
     * This list is not given to the adapter here, because the adapter starts with null. The
     * listeners reach it through getQuestionList.
     */
    public List<MyQuestionBean> questionList = new ArrayList<>();
    public QuestionClassifyListAdapter adapter;
    public SwipeRefreshLayout refreshLayout;

    public static QuestionClassifyListFourFragment newInstance(String listType, String classifyId) {
        QuestionClassifyListFourFragment fragment = new QuestionClassifyListFourFragment();
        Bundle args = new Bundle();
        args.putString("listType", listType);
        args.putString("classifyId", classifyId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_question_classify_list;
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        listType = getArguments().getString("listType");
        classifyId = getArguments().getString("classifyId");
        refreshLayout = rootView.findViewById(R.id.question_refresh);
        refreshLayout.setOnRefreshListener(new QuestionRefreshListener(this));
        RecyclerView recyclerView = rootView.findViewById(R.id.question_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts with no data. Rows arrive through the response callback.
        adapter = new QuestionClassifyListAdapter(null);
        adapter.setOnItemChildClickListener(new QuestionItemChildClickListener(this));
        adapter.setOnLoadMoreListener(new QuestionLoadMoreListener(this), recyclerView);
        recyclerView.setAdapter(adapter);
        // Sends the current page, 1 on first show.
        loadData(this, page);
    }

    public static void loadData(QuestionClassifyListFourFragment fragment, int page) {
        HttpClient.builder().url("api/question/list")
                .params("type", fragment.listType)
                .params("classifyId", fragment.classifyId)
                .params("page", page)
                .params("pageSize", Constants.PAGE_SIZE)
                .params("token", SpHelper.get(fragment.getActivity(), Constants.TOKEN, ""))
                .success(new QuestionListResponseCallback(fragment, page))
                .empty(new QuestionEmptyCallback(fragment))
                .build().execute();
    }

    /**
     * The position is the adapter row passed by the caller. The callback gets it so it can update
     * that row once the like reply arrives.
     */
    public static void likeQuestion(QuestionClassifyListFourFragment fragment, String id, int position) {
        HttpClient.builder().url("api/question/like")
                .params("id", id)
                .params("token", SpHelper.get(fragment.getActivity(), Constants.TOKEN, ""))
                .success(new QuestionLikeCallback(fragment, position))
                .build().post();
    }

    public static QuestionClassifyListAdapter getAdapter(QuestionClassifyListFourFragment fragment) {
        return fragment.adapter;
    }

    public static List<MyQuestionBean> getQuestionList(QuestionClassifyListFourFragment fragment) {
        return fragment.questionList;
    }

    public static SwipeRefreshLayout getRefreshLayout(QuestionClassifyListFourFragment fragment) {
        return fragment.refreshLayout;
    }

    public static int getPage(QuestionClassifyListFourFragment fragment) {
        return fragment.page;
    }

    public static void setPage(QuestionClassifyListFourFragment fragment, int page) {
        fragment.page = page;
    }

    /**
     * Only increments the counter. The caller must call loadData with the new page.
     */
    public static void incrementPage(QuestionClassifyListFourFragment fragment) {
        fragment.page++;
    }

    public static SupportActivity getHostActivity(QuestionClassifyListFourFragment fragment) {
        return fragment._mActivity;
    }
}
