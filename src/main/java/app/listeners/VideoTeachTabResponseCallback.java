/*
 * Loads the video category tabs. On a code-200 reply the categories are appended to the fragment's
 * classify list, the button and tab mode are set from the list's size, and the tabs are built. A
 * failed or unparsed reply changes nothing.
 */
package app.listeners;

import android.support.design.widget.TabLayout;
import android.view.View;

import com.quarato.norvaren.fragment.VideoTeachFragment;
import com.quarato.norvaren.model.TabClassifyBean;

import json.JsonParser;
import http.ResponseCallback;

public class VideoTeachTabResponseCallback implements ResponseCallback {

    public final VideoTeachFragment fragment;

    public VideoTeachTabResponseCallback(VideoTeachFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        TabClassifyBean tabClassifyBean = new JsonParser<TabClassifyBean>().parse(response, TabClassifyBean.class);
        if (tabClassifyBean != null && tabClassifyBean.code == 200) {
            VideoTeachFragment.classifyListOf(fragment).addAll(tabClassifyBean.data);
            // The size counts the whole list after appending. Five or more categories show the
            // button and scroll the tabs, while four or fewer hide the button and fix the tabs.
            if (VideoTeachFragment.classifyListOf(fragment).size() >= 5) {
                VideoTeachFragment.classifyButtonOf(fragment).setVisibility(View.VISIBLE);
                VideoTeachFragment.getTabLayout(fragment).setTabMode(TabLayout.MODE_SCROLLABLE);
            } else {
                VideoTeachFragment.classifyButtonOf(fragment).setVisibility(View.GONE);
                VideoTeachFragment.getTabLayout(fragment).setTabMode(TabLayout.MODE_FIXED);
            }
            VideoTeachFragment.initTabs(fragment);
        }
    }
}
