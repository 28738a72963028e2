/*
 * Opens the image preview when an item view with the matching id is tapped in
 * VideoTeachCourseFragment's list; other ids do nothing.
 */
package app.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.norvaren.fragment.VideoTeachCourseFragment;
import com.quarato.norvaren.model.HomeListItemBean;

import util.AppUtils;

public class VideoCourseItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final VideoTeachCourseFragment fragment;

    public VideoCourseItemClickListener(VideoTeachCourseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case 2131231060:
                // The plain tag holds the picture path, and the int tag holds the position passed
                // to the preview. The item tag's title sets the last flag by whether it contains
                // the fixed substring. A missing int tag fails on unboxing.
                String picPath = (String) view.getTag();
                int pos = (int) view.getTag(2131231119);
                HomeListItemBean listItemBean = (HomeListItemBean) view.getTag(2131231289);
                AppUtils.openPreview(VideoTeachCourseFragment.getHostActivity(fragment), picPath, pos, listItemBean.title.contains("shu"));
                break;

            default:
                break;
        }
    }
}
