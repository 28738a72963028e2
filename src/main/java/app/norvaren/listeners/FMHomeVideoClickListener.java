/*
 * Handles a click on a video row of the FM home list. If the row's tag holds a video id, the video
 * activity is started from the host activity; if not, a toast is shown instead.
 */
package app.norvaren.listeners;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.norvaren.adapter.FMHomeAdapter;
import com.quarato.norvaren.video.PLVideoViewFourActivity;

import toast.ToastUtils;

public class FMHomeVideoClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final FMHomeAdapter adapter;

    public FMHomeVideoClickListener(FMHomeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapt, View v, int position) {
        String id = (String)v.getTag();
        // An empty tag means the video is for members only
        if (!TextUtils.isEmpty(id)) {
            PLVideoViewFourActivity.start(FMHomeAdapter.getHostActivity(adapter), id, false);
        } else {
            ToastUtils.show(FMHomeAdapter.getHostActivity(adapter), "该视频仅限会员观看！");
        }
    }
}
