/*
 * Lists chat lines matching a keyword or a type id, page by page, under a search header.
 * onViewCreated reads the arguments, sets up the adapter, and wires load-more to the next page. It
 * also posts the switch-state request, whose handler may call applySwitch. loadData records the
 * page and requests it. showData turns the reply into typed rows and appends them, or resets the
 * list on page 1. The adapter and item listeners reach the fields through the static getters and
 * setters. onConfirm answers the member dialog by opening the membership screen.
 */
package com.quarato.norvaren.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.gson.JsonElement;
import com.quarato.norvaren.R;
import com.quarato.norvaren.adapter.VerbalTrickListAdapter;
import com.quarato.norvaren.base.RainBowDelagate;
import com.quarato.norvaren.model.VerbalTrickListItemBean;
import com.quarato.norvaren.model.VerbalTrickListPageBean;

import java.util.ArrayList;
import java.util.List;

import app.listeners.VerbalTrickListAdapterCallback;
import app.listeners.VerbalTrickListItemClickListener;
import app.listeners.VerbalTrickListResponseHandler;
import config.Constants;
import dialog.ConfirmDialog;
import http.HttpClient;
import json.JsonParser;
import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.SupportFragment;
import util.SpHelper;

/**
 * Chat lines for a keyword or a type id, page by page, with the search header on top.
 */
public class VerbalTrickListFragment extends RainBowDelagate implements ConfirmDialog.ConfirmDialogListener {

    /**
     * Built over dataList, so showData changes that list and then notifies this adapter.
     */
    public VerbalTrickListAdapter adapter;
    public List<VerbalTrickListItemBean> dataList = new ArrayList<>();
    public ConfirmDialog memberDialog;
    public String keyword;
    public String typeId;
    /**
     * Read only by getType: while true, requests leave out the type id so the search covers every
     * type.
     */
    public boolean searchMode;
    /**
     * Set only by applySwitch, and read only while showData builds page 1, so it has no effect on
     * a page 1 that has already been shown.
     */
    public boolean showOpenMember;
    /**
     * Holds the page most recently asked for, set before its reply arrives; showData uses it to
     * tell a first page from a later one.
     */
    public int page = 1;
    public String words = "0";
    public String switchStatus = "0";

    public static VerbalTrickListFragment newInstance(String keyword, String typeId, String title) {
        Bundle args = new Bundle();
        args.putString("keyword", keyword);
        args.putString("typeId", typeId);
        args.putString("title", title);
        VerbalTrickListFragment fragment = new VerbalTrickListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_verbal_trick_list;
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        keyword = getArguments().getString("keyword");
        typeId = getArguments().getString("typeId");
        String title = getArguments().getString("title");
        // A null or empty title, as in a plain search, falls back to the search title.
        initTitleBar(rootView, TextUtils.isEmpty(title) ? "话术搜索" : title);
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        adapter = new VerbalTrickListAdapter(dataList);
        adapter.setListener(new VerbalTrickListAdapterCallback(this));
        adapter.setOnItemChildClickListener(new VerbalTrickListItemClickListener(this));
        recyclerView.setAdapter(adapter);
        // Load-more asks for page + 1 with the current keyword and getType, so a later setKeyword
        // or setSearchMode also applies to the pages that follow.
        adapter.setOnLoadMoreListener(() -> loadData(this, page + 1, keyword, getType(this)), recyclerView);
        // This request only fetches the switch state; nothing in this method asks for page 1.
        HttpClient.builder().url("rights/words/switch")
                .params("token", SpHelper.get(_mActivity, Constants.TOKEN, ""))
                .success(new VerbalTrickListResponseHandler(this))
                .build().post();
    }

    public static void loadData(VerbalTrickListFragment fragment, int page, String keyword, String type) {
        // Assigned before the request is sent, so showData reads the page that was asked for. If
        // an error reply comes back, this value stays advanced.
        fragment.page = page;
        // A null keyword or type is sent as "", so a search with no keyword filters by type alone,
        // and one with neither sends both as empty.
        HttpClient.builder().url("words/search")
                .params("keyword", keyword == null ? "" : keyword)
                .params("typeId", type == null ? "" : type)
                .params("token", SpHelper.get(fragment._mActivity, Constants.TOKEN, ""))
                .params("page", page)
                .params("pageSize", Constants.PAGE_SIZE)
                .success(fragment::showData)
                .error((code, message) -> fragment.adapter.loadMoreFail())
                .build().execute();
    }

    /**
     * Page 1 starts with the search header; an empty first page shows the no-result row.
     */
    public void showData(String response) {
        // Rows are gathered into a local list first and appended in one step, so the adapter is
        // notified only once.
        List<VerbalTrickListItemBean> rows = new ArrayList<>();
        if (page == 1) {
            dataList.clear();
            // The view types used here are 1 for the header, 2 for a chat line, 4 for no results
            // and 6 for the membership offer.
            rows.add(row(1, null));
        }
        int count = 0;
        // The reply must be a JSON object with a "data" array; a missing array or a reply that is
        // not JSON throws here.
        for (JsonElement element : new com.google.gson.JsonParser().parse(response).getAsJsonObject().getAsJsonArray("data")) {
            rows.add(row(2, new JsonParser<VerbalTrickListPageBean>().parse(element.toString(), VerbalTrickListPageBean.class)));
            count++;
        }
        // Example: page 1 with no lines gives a header, then the no-result row, then the offer row
        // if showOpenMember is set.
        if (page == 1 && count == 0) {
            rows.add(row(4, null));
        }
        if (page == 1 && showOpenMember) {
            rows.add(row(6, null));
        }
        dataList.addAll(rows);
        adapter.notifyDataSetChanged();
        // A short page ends paging. A full page, with count equal to Constants.PAGE_SIZE, leaves
        // load-more on, and a later empty page then ends it.
        if (count < Constants.PAGE_SIZE) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    /**
     * Every row carries the current keyword, which the adapter can use to mark matches. Rows that
     * are not chat lines have a null page bean.
     */
    public VerbalTrickListItemBean row(int viewType, VerbalTrickListPageBean pageBean) {
        VerbalTrickListItemBean bean = new VerbalTrickListItemBean();
        bean.ViewType = viewType;
        bean.keyWord = keyword;
        bean.verbalTrickListPageBean = pageBean;
        return bean;
    }

    /**
     * A new search was sent: the keyboard goes away.
     */
    public void onSearch() {
        InputMethodManager manager = (InputMethodManager) _mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getView() is null once the view is gone, and then no window token is available to hide
        // the keyboard with.
        if (manager != null && getView() != null) {
            manager.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        }
    }

    @Override
    public void onConfirm(String text) {
        // The request code 1003 marks the membership screen's result when it returns to this
        // fragment.
        startForResult(OpenMemberFragment.newInstance(), 1003);
    }

    @Override
    public void onCancel() {
    }

    public static ConfirmDialog getMemberDialog(VerbalTrickListFragment fragment) {
        return fragment.memberDialog;
    }

    /**
     * Replaces any earlier dialog in memberDialog; this fragment is the dialog's listener, so
     * confirming opens the membership screen.
     */
    public static void showMemberDialog(VerbalTrickListFragment fragment, String message) {
        fragment.memberDialog = new ConfirmDialog(fragment._mActivity, message, fragment, "");
        fragment.memberDialog.setRightButtonText("开通会员");
    }

    /**
     * No word rights while members are gated: the list offers membership under its first page.
     */
    public static void applySwitch(VerbalTrickListFragment fragment) {
        fragment.showOpenMember = true;
    }

    public static void setWords(VerbalTrickListFragment fragment, String words) {
        fragment.words = words;
    }

    public static String getWords(VerbalTrickListFragment fragment) {
        return fragment.words;
    }

    public static void setSwitch(VerbalTrickListFragment fragment, String switchStatus) {
        fragment.switchStatus = switchStatus;
    }

    public static String getSwitch(VerbalTrickListFragment fragment) {
        return fragment.switchStatus;
    }

    public static void setKeyword(VerbalTrickListFragment fragment, String keyword) {
        fragment.keyword = keyword;
    }

    public static String getKeyword(VerbalTrickListFragment fragment) {
        return fragment.keyword;
    }

    public static List<VerbalTrickListItemBean> getDataList(VerbalTrickListFragment fragment) {
        return fragment.dataList;
    }

    /**
     * A typed search looks over every type.
     */
    public static void setSearchMode(VerbalTrickListFragment fragment, boolean searchMode) {
        fragment.searchMode = searchMode;
    }

    /**
     * Example: with searchMode true, getType gives null, and loadData sends typeId as "".
     */
    public static String getType(VerbalTrickListFragment fragment) {
        return fragment.searchMode ? null : fragment.typeId;
    }

    public static SupportActivity getHostActivity(VerbalTrickListFragment fragment) {
        return fragment._mActivity;
    }

    /**
     * Returns the fragment itself, not the activity, so the caller can start fragments from it.
     */
    public static SupportFragment getActivityForMember(VerbalTrickListFragment fragment) {
        return fragment;
    }
}
