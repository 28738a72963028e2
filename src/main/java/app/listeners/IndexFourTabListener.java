/*
 * Fills IndexFourFragment's tab list from the classification reply and chooses the tab mode by
 * count before the fragment builds its tabs. A failed or unparseable reply leaves the tabs alone.
 */
package app.listeners;

import android.support.design.widget.TabLayout;

import http.ResponseCallback;
import json.JsonParser;
import com.quarato.norvaren.fragment.IndexFourFragment;
import com.quarato.norvaren.model.TabClassifyBean;

public class IndexFourTabListener implements ResponseCallback {
    public final IndexFourFragment fragment;

    public IndexFourTabListener(IndexFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String responseStr) {
        TabClassifyBean tabClassifyBean = new JsonParser<TabClassifyBean>().parse(responseStr, TabClassifyBean.class);
        if (tabClassifyBean != null && tabClassifyBean.code == 200) {
            // The list is cleared first, so a repeated reply replaces the tabs instead of adding
            // to them.
            IndexFourFragment.getTabList(fragment).clear();
            IndexFourFragment.getTabList(fragment).addAll(tabClassifyBean.data);
            // More than five tabs scroll, and up to five use fixed width: 6 tabs give
            // MODE_SCROLLABLE, while 5 give MODE_FIXED.
            if (IndexFourFragment.getTabList(fragment).size() > 5) {
                IndexFourFragment.getTabLayout(fragment).setTabMode(TabLayout.MODE_SCROLLABLE);
            } else {
                IndexFourFragment.getTabLayout(fragment).setTabMode(TabLayout.MODE_FIXED);
            }

            IndexFourFragment.setupTabs(fragment);
        }
    }
}
