/*
 * On pull-to-refresh it deletes the cached video-course reply and calls loadData on the fragment.
 */
package app.listeners;

import android.support.v4.widget.SwipeRefreshLayout;

import com.quarato.norvaren.fragment.VideoTeachCourseFragment;

import config.Constants;
import util.SpHelper;

public class VideoCourseRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final VideoTeachCourseFragment fragment;

    public VideoCourseRefreshListener(VideoTeachCourseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // The cache is removed before loadData runs; VideoCourseSuccessCallback writes a new copy
        // under the same key when a request succeeds.
        SpHelper.remove(fragment.getActivity(), Constants.KEY_VIDEO_COURSE_CACHE);
        fragment.loadData();
    }
}
