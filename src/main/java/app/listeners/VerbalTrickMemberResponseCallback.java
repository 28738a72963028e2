/*
 * Parses the member reply. When its code is 200 and its data list has entries, the first entry
 * becomes the fragment's member; any other reply leaves the fragment unchanged.
 */
package app.listeners;

import com.quarato.norvaren.fragment.VerbalTrickFragment;
import com.quarato.norvaren.model.MemberListBean;

import json.JsonParser;
import http.ResponseCallback;

public class VerbalTrickMemberResponseCallback implements ResponseCallback {

    public final VerbalTrickFragment fragment;

    public VerbalTrickMemberResponseCallback(VerbalTrickFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        JsonParser<MemberListBean> jsonParser = new JsonParser<>();
        MemberListBean memberListBean = jsonParser.parse(response, MemberListBean.class);
        if (memberListBean != null && memberListBean.code == 200) {
            if (memberListBean.data != null && memberListBean.data.size() > 0) {
                // Only element 0 is used, and it is cast to MemberListBean, so the list's entries
                // must be of that type.
                VerbalTrickFragment.setMember(this.fragment, (MemberListBean) memberListBean.data.get(0));
            }
        }
    }
}
