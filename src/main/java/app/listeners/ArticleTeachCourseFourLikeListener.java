/*
 * Handles the reply to a like request for one list row: a 200 code marks the row liked and raises
 * its count, and any other code shows the server's message.
 */
package app.listeners;

import http.ResponseCallback;
import json.JsonParser;
import toast.ToastUtils;
import com.quarato.norvaren.fragment.ArticleTeachCourseFourFragment;
import com.quarato.norvaren.model.DataStringBean;

public class ArticleTeachCourseFourLikeListener implements ResponseCallback {
    public final ArticleTeachCourseFourFragment fragment;
    /**
     * Row index captured when the request is made; the reply updates whatever item holds this
     * index when it arrives.
     */
    public final int position;

    public ArticleTeachCourseFourLikeListener(ArticleTeachCourseFourFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onSuccess(String responseStr) {
        DataStringBean dataStringBean = new JsonParser<DataStringBean>().parse(responseStr, DataStringBean.class);

        if (dataStringBean != null && dataStringBean.code == 200) {
            fragment.itemList.get(position).listItemBean.likeStatus = 1;
            // Example: like 4 becomes 5 and likeStatus becomes 1; notifyItemChanged then redraws
            // only this row.
            fragment.itemList.get(position).listItemBean.like++;

            fragment.adapter.notifyItemChanged(position);
        } else if (dataStringBean != null) {
            ToastUtils.show(ArticleTeachCourseFourFragment.getHostActivity(fragment), dataStringBean.message);
        }
    }
}
