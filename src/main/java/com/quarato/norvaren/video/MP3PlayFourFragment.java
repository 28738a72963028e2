/*
 * Plays one audio item fetched by its id. newInstance stores the id in the arguments;
 * onViewCreated reads it back, wires the button and requests api/fm/detail, and a 200 reply sets
 * the title and calls play. play prepares a MediaPlayer asynchronously and starts it when it is
 * ready, setting prepared so that the button can pause and resume. The player is released when the
 * view is destroyed.
 */
package com.quarato.norvaren.video;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quarato.norvaren.R;
import com.quarato.norvaren.base.RainBowDelagate;

import http.HttpClient;
import http.ResponseCallback;
import toast.ToastUtils;

/**
 * Audio player of one FM item: loads the item by its id, shows its title and plays its audio;
 * the button pauses and resumes.
 */
public class MP3PlayFourFragment extends RainBowDelagate {

    public String id;
    public TextView titleText;
    public TextView playButton;
    public MediaPlayer player;
    public boolean prepared;

    /**
     * The id travels in the arguments Bundle so it is restored with the fragment; onViewCreated
     * reads it back under the same "id" key.
     */
    public static MP3PlayFourFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("id", id);
        MP3PlayFourFragment fragment = new MP3PlayFourFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_mp3_play;
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        initTitleBar(rootView, "收听");
        id = getArguments().getString("id");
        titleText = rootView.findViewById(R.id.mp3_title);
        playButton = rootView.findViewById(R.id.mp3_play);
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before preparation ends are ignored, because player is null or not yet
                // ready until onPrepared runs.
                if (!prepared) {
                    return;
                }
                if (player.isPlaying()) {
                    player.pause();
                    playButton.setText("播放");
                } else {
                    player.start();
                    playButton.setText("暂停");
                }
            }
        });
        HttpClient.builder().url("api/fm/detail").params("id", id)
                .success(new ResponseCallback() {
                    @Override
                    public void onSuccess(String response) {
                        JsonObject reply = new JsonParser().parse(response).getAsJsonObject();
                        // A reply code other than 200 shows the server's message, and nothing
                        // plays.
                        if (reply.get("code").getAsInt() != 200) {
                            ToastUtils.show(_mActivity, reply.get("message").getAsString());
                        } else if (getView() != null) {
                            JsonObject item = reply.getAsJsonObject("data");
                            titleText.setText(item.get("title").getAsString());
                            play(item.get("audioUrl").getAsString());
                        }
                    }
                }).build().execute();
    }

    private void play(String audioUrl) {
        try {
            // prepareAsync keeps the network fetch off the main thread; onPrepared then starts
            // playback and switches the button text.
            player = new MediaPlayer();
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setDataSource(audioUrl);
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    prepared = true;
                    mp.start();
                    playButton.setText("暂停");
                }
            });
            player.prepareAsync();
        } catch (Exception e) {
            // Any failure while setting the source shows a toast and leaves prepared false, so the
            // button does nothing.
            ToastUtils.show(_mActivity, "无法播放");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // release frees the native player, and nulling it stops a later destroy from releasing it
        // twice.
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
