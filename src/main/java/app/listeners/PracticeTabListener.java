/*
 * Listens for tab changes on the practice screen. All three callbacks are empty, so selecting,
 * reselecting or leaving a tab triggers nothing here.
 */
package app.listeners;

import android.support.design.widget.TabLayout;

import com.quarato.norvaren.fragment.PracticeFragment;

/**
 * Tab 切换事件监听
 */
public class PracticeTabListener implements TabLayout.OnTabSelectedListener {
    public final PracticeFragment fragment;

    public PracticeTabListener(PracticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }
}
