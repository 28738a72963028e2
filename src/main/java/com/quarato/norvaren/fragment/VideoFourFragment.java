/*
 * Lists the videos of one category. newInstance stores the category id. onViewCreated builds the
 * adapter over videoList and sends the list request with that id. The inline callback parses the
 * reply and appends the videos to the shared list. VideoItemClickListener gets the list and host
 * activity through the static getters when a row is tapped.
 */
package com.quarato.norvaren.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.quarato.norvaren.R;
import com.quarato.norvaren.adapter.VideoListAdapter;
import com.quarato.norvaren.base.RainBowDelagate;
import com.quarato.norvaren.model.VideoItemBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.listeners.VideoItemClickListener;
import http.HttpClient;
import http.ResponseCallback;
import json.JsonParser;
import me.yokeyword.fragmentation.SupportActivity;

/**
 * The videos of one category; a row plays its video.
 */
public class VideoFourFragment extends RainBowDelagate {

    /**
     * Shared by the adapter and the item listener, so both see the rows the response adds.
     */
    public List<VideoItemBean> videoList = new ArrayList<>();
    public VideoListAdapter adapter;

    public static VideoFourFragment newInstance(String classifyId) {
        Bundle args = new Bundle();
        args.putString("classifyId", classifyId);
        VideoFourFragment fragment = new VideoFourFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_video_list;
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        RecyclerView recyclerView = rootView.findViewById(R.id.video_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        adapter = new VideoListAdapter(videoList);
        // The listener holds this fragment and reads the tapped video from videoList through
        // getVideoList.
        adapter.setOnItemClickListener(new VideoItemClickListener(this));
        recyclerView.setAdapter(adapter);
        HttpClient.builder().url("api/video/list")
                .params("classifyId", getArguments().getString("classifyId"))
                .success(new ResponseCallback() {
                    @Override
                    public void onSuccess(String response) {
                        JsonObject reply = new com.google.gson.JsonParser().parse(response).getAsJsonObject();
                        // Only code 200 fills the list; any other code leaves it unchanged and
                        // shows no message.
                        if (reply.get("code").getAsInt() == 200) {
                            // The "data" value is parsed as a VideoItemBean array and appended,
                            // not swapped in, so whatever is already in the list stays.
                            videoList.addAll(Arrays.asList(new JsonParser<VideoItemBean[]>().parse(reply.get("data").toString(), VideoItemBean[].class)));
                            adapter.notifyDataSetChanged();
                        }
                    }
                }).build().execute();
    }

    public static List<VideoItemBean> getVideoList(VideoFourFragment fragment) {
        return fragment.videoList;
    }

    public static SupportActivity getHostActivity(VideoFourFragment fragment) {
        return fragment._mActivity;
    }
}
