/*
 * Receives HTTP errors for the video teaching screen and drops them: no message is shown and no
 * state changes.
 */
package app.listeners;

import com.quarato.norvaren.fragment.VideoTeachFragment;

import http.ErrorCallback;

public class VideoTeachErrorCallback implements ErrorCallback {

    public final VideoTeachFragment fragment;

    public VideoTeachErrorCallback(VideoTeachFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int code, String message) {
    }
}
