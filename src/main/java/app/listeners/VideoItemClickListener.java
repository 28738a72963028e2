/*
 * Plays the tapped video. The item at the tapped position in the fragment's video list supplies
 * the link and showVip value for AppUtils.playVideo, which is also passed false.
 */
package app.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.norvaren.fragment.VideoFourFragment;
import com.quarato.norvaren.model.VideoItemBean;

import util.AppUtils;

public class VideoItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final VideoFourFragment fragment;

    public VideoItemClickListener(VideoFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the fragment's own list, not the adapter, so both must hold the
        // same items in the same order.
        VideoItemBean item = (VideoItemBean) VideoFourFragment.getVideoList(fragment).get(position);

        AppUtils.playVideo(VideoFourFragment.getHostActivity(fragment),
                item.videoLink, item.showVip, false);
    }
}
