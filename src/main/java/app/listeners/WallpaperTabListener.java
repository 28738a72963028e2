/*
 * Builds WallpaperFragment's tabs from the classification reply. It appends the categories, picks
 * the tab mode by count, creates one WallpaperContentFragment per category id, and binds the view
 * pager to the tab layout. Only a null parse result is rejected; the reply code is not checked.
 */
package app.listeners;

import android.support.design.widget.TabLayout;

import com.quarato.norvaren.adapter.PracticePageAdapter;
import com.quarato.norvaren.fragment.WallpaperContentFragment;
import com.quarato.norvaren.fragment.WallpaperFragment;
import com.quarato.norvaren.model.TabClassifyBean;
import http.ResponseCallback;
import json.JsonParser;

public class WallpaperTabListener implements ResponseCallback {
    public final WallpaperFragment fragment;

    public WallpaperTabListener(WallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String responseStr) {
        TabClassifyBean tabClassifyBean = new JsonParser<TabClassifyBean>().parse(responseStr, TabClassifyBean.class);
        if (null != tabClassifyBean) {
            // The loop below gives the fragment list one page per classify entry, in the same
            // order, and both lists are then handed to the page adapter.
            WallpaperFragment.getClassifyList(fragment).addAll(tabClassifyBean.data);
            // More than five categories scroll, and five or fewer are fixed: 7 give
            // MODE_SCROLLABLE, while 4 give MODE_FIXED.
            if (WallpaperFragment.getClassifyList(fragment).size() > 5) {
                WallpaperFragment.getTabLayout(fragment).setTabMode(TabLayout.MODE_SCROLLABLE);
            } else {
                WallpaperFragment.getTabLayout(fragment).setTabMode(TabLayout.MODE_FIXED);
            }

            for (int i = 0; i < WallpaperFragment.getClassifyList(fragment).size(); i++) {
                WallpaperFragment.getFragmentList(fragment).add(WallpaperContentFragment.newInstance(WallpaperFragment.getClassifyList(fragment).get(i).id));
            }

            // The child fragment manager is used because the pages are nested inside this
            // fragment; setupWithViewPager then takes its tabs from the pager's adapter.
            WallpaperFragment.getViewPager(fragment).setAdapter(new PracticePageAdapter(fragment.getChildFragmentManager(), WallpaperFragment.getFragmentList(fragment),
                    WallpaperFragment.getClassifyList(fragment)));
            WallpaperFragment.getTabLayout(fragment).setupWithViewPager(WallpaperFragment.getViewPager(fragment));
        }
    }
}
