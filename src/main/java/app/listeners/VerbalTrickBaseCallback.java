/*
 * Parses a reply to a VerbalTrickFragment request as a BaseBean and reads its code when parsing
 * succeeds; the fragment and screen are left as they are.
 */
package app.listeners;

import com.quarato.norvaren.fragment.VerbalTrickFragment;
import com.quarato.norvaren.model.BaseBean;

import http.ResponseCallback;
import json.JsonParser;

public class VerbalTrickBaseCallback implements ResponseCallback {
    public final VerbalTrickFragment fragment;

    public VerbalTrickBaseCallback(VerbalTrickFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        BaseBean baseBean = new JsonParser<BaseBean>().parse(response, BaseBean.class);
        if (baseBean != null) {
            int code = baseBean.code;
        }
    }
}
