/*
 * Routes clicks on child views inside the FM home list, chosen by the clicked view's id. Two ids
 * open the same FM list screen, and one id opens the video teaching screen. Another stops current
 * playback and plays the clicked item from the fragment's FM list. Views with any other id are
 * ignored.
 */
package app.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.norvaren.fragment.FMHomeFragment;
import com.quarato.norvaren.fragment.FMListFragment;
import com.quarato.norvaren.fragment.VideoTeachFragment;

public class FMHomeChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final FMHomeFragment fragment;

    public FMHomeChildClickListener(FMHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Each case matches a resource id of the clicked child view, not the row position.
        switch (view.getId()) {
            case 2131231211:
                // The list screen gets a fixed title, 1 as its second argument and an empty third
                // argument; the case below passes the same values.
                FMHomeFragment.getHostActivity(fragment).start(FMListFragment.newInstance("推荐收听", 1, ""));
                break;

            case 2131231278:
                FMHomeFragment.getHostActivity(fragment).start(FMListFragment.newInstance("推荐收听", 1, ""));
                break;

            case 2131231173:
                // The tag must hold the item id as a String. stopPlay runs before play, and
                // play gets the full list plus the clicked position.
                String id = (String) view.getTag();
                FMHomeFragment.stopPlay(fragment);
                FMHomeFragment.play(fragment, FMHomeFragment.fmList(fragment), id, position);
                break;

            case 2131231210:
                FMHomeFragment.getHostActivity(fragment).start(VideoTeachFragment.newInstance());
                break;

            default:
                break;
        }
    }
}
