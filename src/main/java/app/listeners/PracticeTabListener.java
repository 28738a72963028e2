package app.listeners;

import android.support.design.widget.TabLayout;

import com.quarato.norvaren.fragment.PracticeFragment;

/**
 * Tab 切换事件监听
 */
public class PracticeTabListener implements TabLayout.c_2 {
    /**
     * Keeps the practice fragment reachable from the tab callbacks below, which leave its state
     * untouched.
     */
    public final PracticeFragment fragment;

    public PracticeTabListener(PracticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(TabLayout.f_2 tab) {

    }

    @Override
    public void b(TabLayout.f_2 tab) {

    }

    @Override
    public void c(TabLayout.f_2 tab) {

    }
}
