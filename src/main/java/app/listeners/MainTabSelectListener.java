/*
 * Switches MainFragment's visible child fragment when a bottom-bar tab is picked, using the tab id
 * as an index into the fragment array. Tab 3 depends on the stored VIP count-down value. With no
 * value saved it shows the fragment at index 4; otherwise it shows index 3.
 */
package app.listeners;

import android.text.TextUtils;

import com.quarato.norvaren.fragment.MainFragment;
import com.jin.rainbow.ui.bottombar.BottomBar;

import config.Constants;
import util.SpHelper;

public class MainTabSelectListener implements BottomBar.OnTabSelectedListener {
    public final MainFragment fragment;

    public MainTabSelectListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(int tabId, int position) {
        if (tabId == 3) {
            // The stored value must be a String for this cast to succeed.
            String vipCountDown = (String) SpHelper.get(MainFragment.spContext(fragment), Constants.KEY_VIP_COUNT_DOWN, "");
            // without a stored value, tab 3 shows the fragment that follows it
            if (TextUtils.isEmpty(vipCountDown)) {
                fragment.showHideFragment(MainFragment.fragments(fragment)[tabId + 1]);
            } else {
                fragment.showHideFragment(MainFragment.fragments(fragment)[tabId]);
            }
        } else {
            fragment.showHideFragment(MainFragment.fragments(fragment)[tabId]);
        }
    }

    /**
     * Only selection changes the shown fragment; unselecting and reselecting a tab do nothing.
     */
    @Override
    public void onTabUnselected(int tabId) {

    }

    @Override
    public void onTabReselected(int tabId) {

    }
}
