/*
 * Opens the verbal trick search screen on the host when any child view of any row in the home list
 * is tapped. The adapter, view and position are not consulted, so every child click leads to the
 * same screen.
 */
package app.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.norvaren.fragment.VerbalTrickHomeFragment;
import com.quarato.norvaren.fragment.VerbalTrickSearchFourFragment;

public class VerbalTrickHomeChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final VerbalTrickHomeFragment fragment;

    public VerbalTrickHomeChildClickListener(VerbalTrickHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        VerbalTrickHomeFragment.hostOf(this.fragment).start(VerbalTrickSearchFourFragment.newInstance());
    }
}
