/*
 * Loads the membership plans into OpenMemberFragment on a 200 reply, preselects the first plan's
 * id, price and description, and resets the adapter selection before redrawing. Any other reply
 * changes nothing.
 */
package app.listeners;

import com.quarato.norvaren.fragment.OpenMemberFragment;
import com.quarato.norvaren.model.MemberListBean;
import http.ResponseCallback;
import json.JsonParser;

public class OpenMemberLoadListener implements ResponseCallback {
    public final OpenMemberFragment fragment;

    public OpenMemberLoadListener(OpenMemberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String responseStr) {
        JsonParser<MemberListBean> jsonParser = new JsonParser<>();
        MemberListBean memberBean = jsonParser.parse(responseStr, MemberListBean.class);
        if (memberBean != null && memberBean.code == 200) {
            // Calling removeAll with the list itself empties it, so the reply replaces the plans
            // rather than adding to them.
            OpenMemberFragment.getMemberList(fragment).removeAll(OpenMemberFragment.getMemberList(fragment));
            OpenMemberFragment.getMemberList(fragment).addAll(memberBean.data);

            if (OpenMemberFragment.getMemberList(fragment).size() > 0) {
                OpenMemberFragment.setMemberId(fragment, OpenMemberFragment.getMemberList(fragment).get(0).id);
                OpenMemberFragment.setPrice(fragment, OpenMemberFragment.getMemberList(fragment).get(0).price);

                OpenMemberFragment.getContentText(fragment).setText(OpenMemberFragment.getAdapter(fragment).getData().get(0).content);
            }

            // resetSelection runs before notifyDataSetChanged, so the redraw already shows the
            // reset selection.
            OpenMemberFragment.getAdapter(fragment).resetSelection();
            OpenMemberFragment.getAdapter(fragment).notifyDataSetChanged();
        }
    }
}
