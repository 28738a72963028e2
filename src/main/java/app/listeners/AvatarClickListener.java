/*
 * Dismisses the avatar tip when clicked, and stores a false flag under SHOW_AVATAR_TIP so later
 * reads of that preference see the tip as turned off.
 */
package app.listeners;

import android.view.View;

import com.quarato.norvaren.fragment.CoupleAvatarFourFragment;

import config.Constants;
import util.SpHelper;

/**
 * 点击事件
 */
public class AvatarClickListener implements View.OnClickListener {
    public final CoupleAvatarFourFragment fragment;

    public AvatarClickListener(CoupleAvatarFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The flag is written before the tip is hidden, using the fragment's activity as the
        // preferences context.
        SpHelper.put(fragment.getActivity(), Constants.SHOW_AVATAR_TIP, false);
        fragment.hideTip();
    }
}
