/*
 * Parses a membership-plan reply and keeps its first plan in the search fragment's public member
 * field, the same handling the ranking list uses.
 */
package app.listeners;

import com.quarato.norvaren.fragment.VerbalTrickSearchFourFragment;
import com.quarato.norvaren.model.MemberListBean;

import http.ResponseCallback;
import json.JsonParser;

/**
 * Keeps the first membership plan on the search screen.
 */
public class VerbalTrickSearchListResponseHandler implements ResponseCallback {

    public final VerbalTrickSearchFourFragment fragment;

    public VerbalTrickSearchListResponseHandler(VerbalTrickSearchFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        MemberListBean bean = new JsonParser<MemberListBean>().parse(result, MemberListBean.class);
        if (bean != null && bean.code == 200 && bean.data != null && bean.data.size() > 0) {
            // Nothing changes unless the body parses with code 200 and at least one plan, so a
            // failed reply leaves any earlier member in place.
            fragment.member = bean.data.get(0);
        }
    }
}
