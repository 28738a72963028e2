/*
 * Stops the refresh spinner when any VideoTeachCourseFragment request fails, so the pull gesture
 * ends; the code and message are not shown.
 */
package app.listeners;

import com.quarato.norvaren.fragment.VideoTeachCourseFragment;

import http.ErrorCallback;

public class VideoCourseErrorCallback implements ErrorCallback {
    public final VideoTeachCourseFragment fragment;

    public VideoCourseErrorCallback(VideoTeachCourseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int code, String message) {
        fragment.refreshLayout.setRefreshing(false);
    }
}
