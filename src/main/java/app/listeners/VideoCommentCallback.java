/*
 * Handles the reply to a comment submission. On code 200 it clears the comment input and tells the
 * user that the comment will appear after staff review. Other parsed codes toast the server
 * message.
 */
package app.listeners;

import com.quarato.norvaren.fragment.VideoCourseDetailFragment;
import com.quarato.norvaren.model.BaseBean;

import http.ResponseCallback;
import json.JsonParser;
import toast.ToastUtils;

public class VideoCommentCallback implements ResponseCallback {

    public final VideoCourseDetailFragment fragment;

    public VideoCommentCallback(VideoCourseDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String responseBody) {
        BaseBean bean = new JsonParser<BaseBean>()
                .parse(responseBody,BaseBean.class);

        if(bean!=null&&bean.code==200){
            // The input is cleared only on success, so after a rejected reply the typed text stays
            // for another try.
            VideoCourseDetailFragment.getCommentInput(fragment)
                    .setText("");

            ToastUtils.show(VideoCourseDetailFragment.getHostActivity(fragment),
                    "评价成功,后台人员审核后显示");
        }else if (bean != null) {
            ToastUtils.show(VideoCourseDetailFragment.getHostActivity(fragment),bean.message);
        }
    }
}
