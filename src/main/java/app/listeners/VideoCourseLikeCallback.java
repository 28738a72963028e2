/*
 * Applies a successful like to VideoTeachCourseFragment's list. On code 200 it sets the like
 * status of the grid item at childPosition in row position to 1, raises its like count by one, and
 * redraws only that row. Any other code shows the server's message.
 */
package app.listeners;

import com.quarato.norvaren.fragment.VideoTeachCourseFragment;
import com.quarato.norvaren.model.DataStringBean;

import http.ResponseCallback;
import json.JsonParser;
import toast.ToastUtils;

public class VideoCourseLikeCallback implements ResponseCallback {
    public final VideoTeachCourseFragment fragment;
    public final int position;
    public final int childPosition;

    public VideoCourseLikeCallback(VideoTeachCourseFragment fragment, int position, int childPosition) {
        this.fragment = fragment;
        this.position = position;
        this.childPosition = childPosition;
    }

    @Override
    public void onSuccess(String response) {
        DataStringBean baseBean = new JsonParser<DataStringBean>().parse(response, DataStringBean.class);
        if (baseBean != null && baseBean.code == 200) {
            fragment.items.get(position).gridItemBean.gridItemBeans.get(childPosition).likeStatus = 1;
            // The count is raised locally without reloading; a count of 7 becomes 8.
            fragment.items.get(position).gridItemBean.gridItemBeans.get(childPosition).like = fragment.items.get(position).gridItemBean.gridItemBeans.get(childPosition).like + 1;
            fragment.adapter.notifyItemChanged(position);
        } else if (baseBean != null) {
            ToastUtils.show(VideoTeachCourseFragment.getHostActivity(fragment), baseBean.message);
        }
    }
}
