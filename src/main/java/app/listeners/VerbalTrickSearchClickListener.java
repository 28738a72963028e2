/*
 * Opens the verbal-trick search screen through the fragment's search host when the clicked view
 * has the matching id; any other id does nothing. VerbalTrickChildClickListener also calls it
 * directly, so the same id check covers both item and child clicks.
 */
package app.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.norvaren.fragment.VerbalTrickFragment;
import com.quarato.norvaren.fragment.VerbalTrickSearchFourFragment;

public class VerbalTrickSearchClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final VerbalTrickFragment fragment;

    public VerbalTrickSearchClickListener(VerbalTrickFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case 2131231100:
                VerbalTrickFragment.searchHost(fragment).start(VerbalTrickSearchFourFragment.newInstance());
                break;

            default:
                break;
        }
    }
}
