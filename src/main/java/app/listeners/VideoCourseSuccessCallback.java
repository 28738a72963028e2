/*
 * On a successful video-course request it stops the spinner, stores the raw reply under
 * KEY_VIDEO_COURSE_CACHE, and passes it to showData. The string is cached unparsed, whatever code
 * it carries.
 */
package app.listeners;

import com.quarato.norvaren.fragment.VideoTeachCourseFragment;

import config.Constants;
import http.ResponseCallback;
import util.SpHelper;

public class VideoCourseSuccessCallback implements ResponseCallback {
    public final VideoTeachCourseFragment fragment;

    public VideoCourseSuccessCallback(VideoTeachCourseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        fragment.refreshLayout.setRefreshing(false);
        SpHelper.put(fragment.getActivity(), Constants.KEY_VIDEO_COURSE_CACHE, response);
        VideoTeachCourseFragment.showData(fragment, response);
    }
}
