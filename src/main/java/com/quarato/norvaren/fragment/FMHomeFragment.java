/*
 * Shows an FM home feed with a banner and plays audio items in place, through a single MediaPlayer
 * held in player. refresh fetches api/fm/home and hands the reply to FMHomeSuccessCallback, which
 * gets this fragment. That callback reaches homePage, items, the adapter and emptyState through
 * the static accessors. play asks api/fm/detail for an audio URL and moves on to the next item
 * when one finishes. stopPlay releases the player, and onDestroyView calls it so that audio stops
 * with the view.
 */
package com.quarato.norvaren.fragment;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quarato.norvaren.R;
import com.quarato.norvaren.adapter.FMHomeAdapter;
import com.quarato.norvaren.base.RainBowDelagate;
import com.quarato.norvaren.model.BannerBean;
import com.quarato.norvaren.model.FMHomeItemBean;
import com.quarato.norvaren.model.FMItemBean;
import com.quarato.norvaren.model.HomePageBean;
import com.quarato.norvaren.video.PLVideoViewFourActivity;

import java.util.ArrayList;
import java.util.List;

import app.listeners.FMHomeChildClickListener;
import app.listeners.FMHomeRefreshListener;
import app.listeners.FMHomeSuccessCallback;
import config.Constants;
import http.HttpClient;
import http.ResponseCallback;
import me.yokeyword.fragmentation.SupportActivity;

/**
 * FM home: banner, "推荐收听" (played in place) and the featured video grid; pull to refresh.
 */
public class FMHomeFragment extends RainBowDelagate {

    public SwipeRefreshLayout refreshLayout;
    public FMHomeAdapter adapter;
    public List<FMHomeItemBean> items = new ArrayList<>();
    /**
     * Null until the first reply is stored; while it is null, fmList returns null.
     */
    public HomePageBean homePage;
    /**
     * Set by outside code through setEmptyState.
     */
    public int emptyState;
    /**
     * play creates a new player on each good detail reply, and stopPlay releases it and sets the
     * field back to null.
     */
    public MediaPlayer player;

    public static FMHomeFragment newInstance() {
        return new FMHomeFragment();
    }

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_fm_home;
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        refreshLayout = rootView.findViewById(R.id.fm_refresh);
        refreshLayout.setOnRefreshListener(new FMHomeRefreshListener(this));
        RecyclerView recyclerView = rootView.findViewById(R.id.fm_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        adapter = new FMHomeAdapter(_mActivity, items);
        adapter.setOnItemChildClickListener(new FMHomeChildClickListener(this));
        adapter.setListener(new FMHomeAdapter.BannerClickListener() {
            @Override
            public void onBannerClick(int position, BannerBean bean) {
                // type 0 opens an article, type 1 plays a video
                if (bean.type == 0) {
                    // The banner's value is passed as the id and is also appended to
                    // ARTICLE_DETAIL_URL; a type other than 0 or 1 does nothing.
                    _mActivity.start(WebViewFourFragment.newInstance(bean.value, Constants.ARTICLE_DETAIL_URL + bean.value, "文章详情", 2));
                } else if (bean.type == 1) {
                    PLVideoViewFourActivity.start(_mActivity, bean.value, false);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        refresh(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the player when the view goes, so the current item does not keep playing.
        stopPlay(this);
    }

    public static void refresh(FMHomeFragment fragment) {
        HttpClient.builder().url("api/fm/home")
                .success(new FMHomeSuccessCallback(fragment))
                .build().execute();
    }

    /** Stops what is playing, so that one item plays at a time. */
    public static void stopPlay(FMHomeFragment fragment) {
        // A second call finds player null and does nothing.
        if (fragment.player != null) {
            fragment.player.release();
            fragment.player = null;
        }
    }

    /**
     * Plays the item of this id in place, or the first of the list when no id is given; when it
     * ends, the next item of the list plays.
     */
    public static void play(final FMHomeFragment fragment, final List<FMItemBean> fmList, String id, int position) {
        // With no id, playback falls back to the first item; if the list is also null or empty, id
        // stays null and is sent anyway.
        if (id == null && fmList != null && !fmList.isEmpty()) {
            id = fmList.get(0).id;
        }
        // A final copy of the resolved id, which the completion listener uses to find where
        // playback is in the list.
        final String playing = id;
        HttpClient.builder().url("api/fm/detail").params("id", id)
                .success(new ResponseCallback() {
                    @Override
                    public void onSuccess(String response) {
                        JsonObject reply = new JsonParser().parse(response).getAsJsonObject();
                        // Skips a non-200 reply and any reply that arrives after the view is gone,
                        // so no player is created for a closed screen.
                        if (reply.get("code").getAsInt() != 200 || fragment.getView() == null) {
                            return;
                        }
                        try {
                            // play does not release an existing player, so callers stop the
                            // current one first, as onCompletion does.
                            fragment.player = new MediaPlayer();
                            fragment.player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            // A missing data or audioUrl, or a failing setDataSource, throws here,
                            // and the catch below releases the half-built player.
                            fragment.player.setDataSource(reply.getAsJsonObject("data").get("audioUrl").getAsString());
                            fragment.player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mp) {
                                    mp.start();
                                }
                            });
                            fragment.player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    // Looks for the finished id among all items but the last and
                                    // plays the one after it. Example: with ids a, b, c and b
                                    // finishing, i=1 matches, so c plays at position 2; when c
                                    // finishes, the loop stops at i<2 and playback ends.
                                    for (int i = 0; fmList != null && i < fmList.size() - 1; i++) {
                                        if (fmList.get(i).id.equals(playing)) {
                                            stopPlay(fragment);
                                            play(fragment, fmList, fmList.get(i + 1).id, i + 1);
                                            return;
                                        }
                                    }
                                }
                            });
                            // prepareAsync returns at once, and onPrepared starts playback when
                            // preparation is done.
                            fragment.player.prepareAsync();
                        } catch (Exception e) {
                            // Any failure releases the player and leaves nothing playing.
                            stopPlay(fragment);
                        }
                    }
                }).build().execute();
    }

    /**
     * Null before the first home reply is stored; otherwise this is the excellenceFms list from
     * homePage.data.
     */
    public static List<FMItemBean> fmList(FMHomeFragment fragment) {
        return fragment.homePage == null ? null : fragment.homePage.data.excellenceFms;
    }

    public static SupportActivity getHostActivity(FMHomeFragment fragment) {
        return fragment._mActivity;
    }

    /**
     * This setter and the accessors below let the callback and listener classes read and change
     * this fragment's state.
     */
    public static void setHomePage(FMHomeFragment fragment, HomePageBean homePage) {
        fragment.homePage = homePage;
    }

    public static HomePageBean homePage(FMHomeFragment fragment) {
        return fragment.homePage;
    }

    public static SwipeRefreshLayout refreshLayout(FMHomeFragment fragment) {
        return fragment.refreshLayout;
    }

    public static List<FMHomeItemBean> items(FMHomeFragment fragment) {
        return fragment.items;
    }

    public static FMHomeAdapter adapter(FMHomeFragment fragment) {
        return fragment.adapter;
    }

    public static void setEmptyState(FMHomeFragment fragment, int emptyState) {
        fragment.emptyState = emptyState;
    }
}
