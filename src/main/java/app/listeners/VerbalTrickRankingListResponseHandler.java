/*
 * Parses a membership-plan reply and stores its first plan in the ranking list's public member
 * field.
 */
package app.listeners;

import com.quarato.norvaren.fragment.VerbalTrickRankingFourList;
import com.quarato.norvaren.model.MemberListBean;

import http.ResponseCallback;
import json.JsonParser;

/**
 * Keeps the first membership plan on the ranking screen.
 */
public class VerbalTrickRankingListResponseHandler implements ResponseCallback {

    public final VerbalTrickRankingFourList list;

    public VerbalTrickRankingListResponseHandler(VerbalTrickRankingFourList list) {
        this.list = list;
    }

    @Override
    public void onSuccess(String result) {
        MemberListBean bean = new JsonParser<MemberListBean>().parse(result, MemberListBean.class);
        // If the body does not parse, the code is not 200, or data is null or empty, member keeps
        // its earlier value, so a failed reply never clears a plan already held.
        if (bean != null && bean.code == 200 && bean.data != null && bean.data.size() > 0) {
            list.member = bean.data.get(0);
        }
    }
}
