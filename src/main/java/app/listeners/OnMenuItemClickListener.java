/*
 * Forwards a tap on a category row to the fragment's onMenuSelected with the tapped position,
 * ignoring the adapter and view arguments.
 */
package app.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.norvaren.fragment.CoupleAvatarMenuFourFragment;

/**
 * A tapped avatar category is highlighted and its avatars are shown.
 */
public class OnMenuItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final CoupleAvatarMenuFourFragment fragment;

    public OnMenuItemClickListener(CoupleAvatarMenuFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // All highlighting and loading happen in onMenuSelected; this class keeps no state beyond
        // the fragment.
        CoupleAvatarMenuFourFragment.onMenuSelected(fragment, position);
    }
}
