/*
 * Parses a generic response for the index fragment and shows a toast on the host activity: an
 * empty message on code 200, the server's message for any other code, and nothing at all when
 * parsing yields null.
 */
package app.listeners;

import http.ResponseCallback;
import json.JsonParser;
import toast.ToastUtils;

import com.quarato.norvaren.fragment.IndexFourFragment;
import com.quarato.norvaren.model.BaseBean;

/**
 * Callback handler for {@link IndexFourFragment} generic response.
 */
public class IndexBaseBeanHandler implements ResponseCallback {

    public final IndexFourFragment fragment;

    public IndexBaseBeanHandler(IndexFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String s) {
        BaseBean baseBean = new JsonParser<BaseBean>().parse(s, BaseBean.class);
        if (baseBean != null && baseBean.code == 200) {
            ToastUtils.show(IndexFourFragment.getHostActivity(fragment), "");
        } else if (baseBean != null) {
            ToastUtils.show(IndexFourFragment.getHostActivity(fragment), baseBean.message);
        }
    }
}
