/*
 * Parses a reply into a BaseBean and checks for code 200. Neither that branch nor any other
 * outcome changes the fragment or shows anything, so the reply is read and dropped.
 */
package app.listeners;

import http.ResponseCallback;
import json.JsonParser;
import com.quarato.norvaren.fragment.VerbalTrickHomeFragment;
import com.quarato.norvaren.model.BaseBean;

public class VerbalTrickHomeBaseSuccessListener implements ResponseCallback {
    public final VerbalTrickHomeFragment fragment;

    public VerbalTrickHomeBaseSuccessListener(VerbalTrickHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String responseStr) {
        BaseBean verbalTrickBaseBean = new JsonParser<BaseBean>().parse(responseStr, BaseBean.class);
        if (verbalTrickBaseBean != null) {
            if (verbalTrickBaseBean.code == 200) {

            }
        }
    }
}
