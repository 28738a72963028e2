/*
 * start packs the link and the orientation flag into an Intent; onCreate reads them back, locks
 * landscape if asked, and plays the link full screen in a VideoView with playback controls.
 */
package com.quarato.norvaren.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Full-screen video player of one link; landscape when asked.
 */
public class PLVideoViewFourActivity extends Activity {

    public static void start(Context context, String url, boolean landscape) {
        Intent intent = new Intent(context, PLVideoViewFourActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("landscape", landscape);
        // Starting an activity from a context that is not an Activity, such as the application
        // context, needs the new-task flag.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the flag the orientation stays at the system default.
        if (getIntent().getBooleanExtra("landscape", false)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        VideoView videoView = new VideoView(this);
        setContentView(videoView);
        videoView.setMediaController(new MediaController(this));
        // Expects the url extra that start puts in the Intent.
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("url")));
        videoView.start();
    }
}
