/*
 * Handles the question submit response by parsing it into a QuestionBean. Code 200 takes no
 * action; any other code shows the server message as a toast through the attached activity.
 */
package app.listeners;

import com.quarato.norvaren.fragment.WebViewFourFragment;
import com.quarato.norvaren.model.QuestionBean;

import http.ResponseCallback;
import json.JsonParser;
import toast.ToastUtils;

// 提问回调
public class QuestionResponseHandler implements ResponseCallback {
    public final WebViewFourFragment fragment;

    public QuestionResponseHandler(WebViewFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        QuestionBean questionBean = new JsonParser<QuestionBean>().parse(result, QuestionBean.class);
        // A body that does not parse shows nothing at all.
        if (questionBean != null) {
            if (questionBean.code == 200) {

            } else {
                ToastUtils.show(WebViewFourFragment.getAttachedActivity(fragment), questionBean.message);
            }
        }
    }
}
