/*
 * Parses the member list response and, when the code is 200 and the list has at least one entry,
 * stores only the first member on the fragment; any other response leaves the current member as it
 * was.
 */
package app.listeners;

import http.ResponseCallback;
import json.JsonParser;

import com.quarato.norvaren.fragment.IndexFourFragment;
import com.quarato.norvaren.model.MemberListBean;

/**
 * Callback handler for {@link IndexFourFragment} member list response.
 */
public class IndexMemberListHandler implements ResponseCallback {

    public final IndexFourFragment fragment;

    public IndexMemberListHandler(IndexFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String s) {
        MemberListBean bean = new JsonParser<MemberListBean>().parse(s, MemberListBean.class);
        if (bean != null && bean.code == 200 && bean.data != null && bean.data.size() > 0) {
            IndexFourFragment.setMember(fragment, bean.data.get(0));
        }
    }
}
