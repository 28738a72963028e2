/*
 * Runs the video detail fragment's runScheduledTask each time this Runnable is executed. The
 * fragment is its only state.
 */
package app.listeners;

import com.quarato.norvaren.fragment.VideoCourseDetailFragment;

public class VideoDetailRunnable implements Runnable {

    public final VideoCourseDetailFragment fragment;

    public VideoDetailRunnable(VideoCourseDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        VideoCourseDetailFragment.runScheduledTask(fragment);
    }
}
