/*
 * Keeps the first membership plan from the reply on VerbalTrickHomeFragment when the reply has
 * code 200 and a non-empty data list.
 */
package app.listeners;

import http.ResponseCallback;
import json.JsonParser;
import com.quarato.norvaren.fragment.VerbalTrickHomeFragment;
import com.quarato.norvaren.model.MemberListBean;

public class VerbalTrickHomeMemberListener implements ResponseCallback {
    public final VerbalTrickHomeFragment fragment;

    public VerbalTrickHomeMemberListener(VerbalTrickHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String responseStr) {
        JsonParser<MemberListBean> jsonParser = new JsonParser<>();
        MemberListBean memberBean = jsonParser.parse(responseStr, MemberListBean.class);
        if (memberBean != null && memberBean.code == 200) {
            // A null or empty data list leaves any earlier member bean in place rather than
            // clearing it.
            if (memberBean.data != null && memberBean.data.size() > 0) {
                VerbalTrickHomeFragment.setMemberBean(fragment, memberBean.data.get(0));
            }
        }
    }
}
