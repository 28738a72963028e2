/*
 * Shows a course feed in a vertical list backed by the items list, which the adapter holds by
 * reference. onViewCreated wires the refresh, click and child-click listeners and then calls
 * loadData. loadData either shows a stored reply at once or requests the feed with the stored
 * token, handing the fragment to the success and error callbacks. showData parses a reply and
 * swaps the list contents in place, and like posts one like and passes the row and cell to its
 * callback. The static helpers take the fragment as an argument and read or change its public
 * fields.
 */
package com.quarato.norvaren.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.quarato.norvaren.R;
import com.quarato.norvaren.adapter.VideoTeachCoursesAdapter;
import com.quarato.norvaren.base.RainBowDelagate;
import com.quarato.norvaren.model.HomeItemBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.listeners.VideoCourseChildClickListener;
import app.listeners.VideoCourseErrorCallback;
import app.listeners.VideoCourseItemClickListener;
import app.listeners.VideoCourseLikeCallback;
import app.listeners.VideoCourseRefreshListener;
import app.listeners.VideoCourseSuccessCallback;
import config.Constants;
import http.HttpClient;
import json.JsonParser;
import me.yokeyword.fragmentation.SupportActivity;
import util.SpHelper;

/**
 * Video course feed: single pictures with a long-image intro and rows of three liked pictures.
 * The reply is cached; pull to refresh drops the cache and loads again.
 */
public class VideoTeachCourseFragment extends RainBowDelagate {

    public SwipeRefreshLayout refreshLayout;
    public VideoTeachCoursesAdapter adapter;
    /**
     * Shared with the adapter from onViewCreated on, so it is changed in place with clear and
     * addAll; assigning a new list would leave the adapter showing the old one.
     */
    public List<HomeItemBean> items = new ArrayList<>();

    public static VideoTeachCourseFragment newInstance() {
        return new VideoTeachCourseFragment();
    }

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_video_teach_course;
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        refreshLayout = rootView.findViewById(R.id.course_refresh);
        refreshLayout.setOnRefreshListener(new VideoCourseRefreshListener(this));
        RecyclerView recyclerView = rootView.findViewById(R.id.course_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        // The adapter must exist before loadData runs, because a cached reply reaches showData
        // synchronously and showData notifies this adapter.
        adapter = new VideoTeachCoursesAdapter(items);
        adapter.setOnItemClickListener(new VideoCourseItemClickListener(this));
        adapter.setOnItemChildClickListener(new VideoCourseChildClickListener(this));
        recyclerView.setAdapter(adapter);
        loadData();
    }

    /** Shows the cached feed, or asks the server when there is none. */
    public void loadData() {
        // With nothing stored the default comes back, so the network request below runs; any
        // non-empty string is treated as a full reply and the request is skipped.
        String cache = (String) SpHelper.get(getActivity(), Constants.KEY_VIDEO_COURSE_CACHE, "");
        if (!TextUtils.isEmpty(cache)) {
            showData(this, cache);
            return;
        }
        HttpClient.builder().url("api/video/course")
                .params("token", SpHelper.get(getActivity(), Constants.TOKEN, ""))
                .success(new VideoCourseSuccessCallback(this))
                .error(new VideoCourseErrorCallback(this))
                .build().execute();
    }

    public static void showData(VideoTeachCourseFragment fragment, String response) {
        com.google.gson.JsonObject reply = new com.google.gson.JsonParser().parse(response).getAsJsonObject();
        // Only a code of 200 replaces the rows; any other code leaves the current list and screen
        // as they were.
        if (reply.get("code").getAsInt() == 200) {
            fragment.items.clear();
            // The data array becomes beans appended after the clear, so a reply with 4 rows leaves
            // exactly 4 items, whatever was there before.
            fragment.items.addAll(Arrays.asList(new JsonParser<HomeItemBean[]>().parse(reply.get("data").toString(), HomeItemBean[].class)));
            fragment.adapter.notifyDataSetChanged();
        }
    }

    /**
     * position and cellIndex are not sent to the server; they go only to the callback, together
     * with the fragment.
     */
    public static void like(VideoTeachCourseFragment fragment, String id, int position, int cellIndex) {
        HttpClient.builder().url("api/video/like")
                .params("id", id)
                .params("token", SpHelper.get(fragment.getActivity(), Constants.TOKEN, ""))
                .success(new VideoCourseLikeCallback(fragment, position, cellIndex))
                .build().post();
    }

    public static SupportActivity getHostActivity(VideoTeachCourseFragment fragment) {
        return fragment._mActivity;
    }
}
