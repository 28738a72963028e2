/*
 * Turns a long press on an avatar cell into the fragment's save dialog, passing along the URL
 * stored on the pressed view.
 */
package app.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.norvaren.fragment.CoupleAvatarContentFourFragment;

/**
 * A long-pressed avatar, whose view carries its URL as the tag, offers to be saved.
 */
public class CoupleAvatarLongClickListener implements BaseQuickAdapter.OnItemChildLongClickListener {
    public final CoupleAvatarContentFourFragment fragment;

    public CoupleAvatarLongClickListener(CoupleAvatarContentFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
        // The tag is cast to String, so the adapter must set the URL as the plain tag of the
        // pressed child view.
        CoupleAvatarContentFourFragment.openSaveDialog(fragment, (String) view.getTag());
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
