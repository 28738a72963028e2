// Stand-in for Fragmentation's SupportActivity: one activity whose pages are fragments stacked in the root fragment's container.
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

public class SupportActivity extends AppCompatActivity {

    // the container of the root fragment; started pages go on top of it
    int containerId;

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        this.containerId = containerId;
        getSupportFragmentManager().beginTransaction()
                .add(containerId, (Fragment) toFragment, toFragment.getClass().getName())
                .commitAllowingStateLoss();
    }

    /** Adds the page over the top one, which is hidden until the new page is popped. */
    public void start(ISupportFragment toFragment) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment top = SupportFragment.top(fm, containerId);
        FragmentTransaction ft = SupportFragment.transaction(fm, toFragment)
                .add(containerId, (Fragment) toFragment, toFragment.getClass().getName());
        if (top != null) {
            ft.hide(top);
        }
        // Pages change without animation; the library plays its default fragment animator.
        ft.addToBackStack(toFragment.getClass().getName()).commitAllowingStateLoss();
    }

    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return SupportFragment.find(getSupportFragmentManager(), fragmentClass);
    }

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    /** The top page (its children first) may consume Back; otherwise the last started page is popped, and the root closes the activity. */
    public void onBackPressedSupport() {
        FragmentManager fm = getSupportFragmentManager();
        Fragment top = SupportFragment.top(fm, containerId);
        if (top instanceof SupportFragment && ((SupportFragment) top).dispatchBackPressed()) {
            return;
        }
        if (top != null && popChild(top)) {
            return;
        }
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        } else {
            finish();
        }
    }

    /** The deepest shown page that holds started child pages pops the last of them. */
    private static boolean popChild(Fragment fragment) {
        for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
            if (child.isVisible() && popChild(child)) {
                return true;
            }
        }
        if (fragment.getChildFragmentManager().getBackStackEntryCount() > 0) {
            fragment.getChildFragmentManager().popBackStack();
            return true;
        }
        return false;
    }
}
