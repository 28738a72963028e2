package app.listeners;

import com.quarato.norvaren.fragment.VerbalTrickFragment;
import com.quarato.norvaren.model.BaseBean;

import json.JsonParser;
import toast.ToastUtils;
import http.ResponseCallback;

public class VerbalTrickActivateCallback implements ResponseCallback {

    public final VerbalTrickFragment fragment;

    public VerbalTrickActivateCallback(VerbalTrickFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        JsonParser<BaseBean> parser = new JsonParser<>();
        BaseBean baseBean = parser.parse(response, BaseBean.class);
        // Only code 200 counts as activated. Any other code shows the server's message through the
        // error context; a null parse shows nothing.
        if (baseBean != null && baseBean.code == 200) {
            ToastUtils.show(VerbalTrickFragment.successContextOf(fragment), "激活成功");
        } else if (baseBean != null) {
            ToastUtils.show(VerbalTrickFragment.errorContextOf(fragment), baseBean.message);
        }
    }
}
