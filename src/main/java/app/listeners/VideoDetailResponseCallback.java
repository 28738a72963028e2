package app.listeners;

import com.quarato.norvaren.fragment.VideoCourseDetailFragment;
import com.quarato.norvaren.model.CousersDeatilListBean;

import http.ResponseCallback;
import json.JsonParser;
import toast.ToastUtils;

/**
 * On code 200 the parsed course detail goes to the fragment; any other parsed code shows the
 * server message as a toast.
 */
public class VideoDetailResponseCallback implements ResponseCallback {

    public final VideoCourseDetailFragment fragment;

    public VideoDetailResponseCallback(VideoCourseDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String responseBody) {
        CousersDeatilListBean bean = new JsonParser<CousersDeatilListBean>()
                .parse(responseBody,CousersDeatilListBean.class);

        if (bean != null && bean.code == 200) {
            VideoCourseDetailFragment.showDetail(fragment,bean);

        }else if (bean != null) {
            ToastUtils.show(VideoCourseDetailFragment.getHostActivity(fragment),bean.message);
        }
    }
}
