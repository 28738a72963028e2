/*
 * Reports the result of an activation request: a 200 reply shows a success toast, any other code
 * shows the server's message, and an unparseable reply shows nothing.
 */
package app.listeners;

import http.ResponseCallback;
import json.JsonParser;
import toast.ToastUtils;
import com.quarato.norvaren.fragment.VerbalTrickHomeFragment;
import com.quarato.norvaren.model.BaseBean;

public class VerbalTrickHomeActivateListener implements ResponseCallback {
    public final VerbalTrickHomeFragment fragment;

    public VerbalTrickHomeActivateListener(VerbalTrickHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String responseStr) {
        BaseBean baseBean = new JsonParser<BaseBean>().parse(responseStr, BaseBean.class);
        // Only code 200 counts as activated; for example, code 401 goes to the else branch and
        // shows the message.
        if (baseBean != null && baseBean.code == 200) {
            ToastUtils.show(VerbalTrickHomeFragment.getActivateSuccessContext(fragment), "激活成功");
        } else if (baseBean != null) {
            ToastUtils.show(VerbalTrickHomeFragment.getActivateFailContext(fragment), baseBean.message);
        }
    }
}
