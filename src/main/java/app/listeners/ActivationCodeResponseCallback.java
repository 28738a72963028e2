/*
 * Parses an activation reply into a DataStringBean and branches on its code. Code 200 toasts
 * success, hands result 200 back and closes this screen. Any other code toasts the server's
 * message, and a reply that does not parse does nothing.
 */
package app.listeners;

import com.quarato.norvaren.fragment.ActivationCodeFourFragment;
import com.quarato.norvaren.model.DataStringBean;

import json.JsonParser;
import toast.ToastUtils;
import http.ResponseCallback;

public class ActivationCodeResponseCallback implements ResponseCallback {

    public final ActivationCodeFourFragment fragment;

    public ActivationCodeResponseCallback(ActivationCodeFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        JsonParser<DataStringBean> jsonParser = new JsonParser<DataStringBean>();
        final DataStringBean bean = jsonParser.parse(response, DataStringBean.class);
        // Any code other than 200 keeps this screen open and shows a parsed reply's message.
        if (bean != null && bean.code == 200) {
            ToastUtils.show(ActivationCodeFourFragment.successContextOf(fragment), "激活成功！");
            // Result code 200, with no data bundle, is recorded before pop() removes this screen.
            this.fragment.setFragmentResult(200, null);
            this.fragment.pop();
        } else if (bean != null) {
            ToastUtils.show(ActivationCodeFourFragment.resultErrorContextOf(fragment), bean.message);
        }
    }
}
