/*
 * Parses the tab-category response and, on code 200, appends the categories to the fragment's tab
 * list, shows the tab container, chooses a tab mode and then has the fragment build its tabs; any
 * other response leaves the fragment unchanged.
 */
package app.listeners;

import android.support.design.widget.TabLayout;
import android.view.View;

import http.ResponseCallback;
import json.JsonParser;

import com.quarato.norvaren.fragment.ArticleTeachFragment;
import com.quarato.norvaren.model.TabClassifyBean;

/**
 * Callback handler for {@link ArticleTeachFragment} tab categories response.
 */
public class ArticleTeachTabsHandler implements ResponseCallback {

    public final ArticleTeachFragment fragment;

    public ArticleTeachTabsHandler(ArticleTeachFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        TabClassifyBean tabClassifyBean = new JsonParser<TabClassifyBean>().parse(response, TabClassifyBean.class);
        if (tabClassifyBean != null && tabClassifyBean.code == 200) {
            ArticleTeachFragment.getTabList(fragment).addAll(tabClassifyBean.data);
            // The count includes entries already in the list, since addAll appends: six or more
            // tabs scroll, while five or fewer share the width in fixed mode.
            if (ArticleTeachFragment.getTabList(fragment).size() > 5) {
                ArticleTeachFragment.getTabContainer(fragment).setVisibility(View.VISIBLE);
                ArticleTeachFragment.getTabLayout(fragment).setTabMode(TabLayout.MODE_SCROLLABLE);
            } else {
                ArticleTeachFragment.getTabContainer(fragment).setVisibility(View.VISIBLE);
                ArticleTeachFragment.getTabLayout(fragment).setTabMode(TabLayout.MODE_FIXED);
            }
            ArticleTeachFragment.initTabs(fragment);
        }
    }
}
