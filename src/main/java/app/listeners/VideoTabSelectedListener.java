/*
 * Shows the comment input area while the tab titled 课程评价 is selected, and hides it for every other
 * tab.
 */
package app.listeners;

import android.support.design.widget.TabLayout;
import android.view.View;

import com.quarato.norvaren.fragment.VideoCourseDetailFragment;

public class VideoTabSelectedListener implements TabLayout.OnTabSelectedListener {

    public final VideoCourseDetailFragment fragment;

    public VideoTabSelectedListener(VideoCourseDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The match is on the trimmed tab text. If that title changes, the comment layout stays
        // hidden on every tab.
        if (tab.getText().toString().trim().equals("课程评价")) {
            VideoCourseDetailFragment.getCommentLayout(fragment)
                    .setVisibility(View.VISIBLE);
        } else {
            VideoCourseDetailFragment.getCommentLayout(fragment)
                    .setVisibility(View.GONE);
        }
    }

    /**
     * Unselect and reselect need no work, because each selection sets the visibility itself.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
