/*
 * Item-click handler for the membership list: it marks the tapped row selected and copies that
 * row's id, price and content into the fragment's chosen plan and description text.
 */
package app.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.norvaren.fragment.OpenMemberFragment;

public class OpenMemberItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final OpenMemberFragment fragment;

    public OpenMemberItemClickListener(OpenMemberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        OpenMemberFragment.getAdapter(fragment).setSelected(i);
        // All three values come from the adapter's data at the same index i, so the selection, id,
        // price and text stay in step.
        OpenMemberFragment.setMemberId(fragment, OpenMemberFragment.getAdapter(fragment).getData().get(i).id);
        OpenMemberFragment.setPrice(fragment, OpenMemberFragment.getAdapter(fragment).getData().get(i).price);

        OpenMemberFragment.getContentText(fragment).setText(OpenMemberFragment.getAdapter(fragment).getData().get(i).content);
    }
}
