/*
 * When a category is picked in the grid popup, it moves VideoTeachFragment's tab strip and
 * ViewPager to the same position. It reaches the fragment through the VideoCategoryClickListener
 * it was built with.
 */
package app.listeners;

import com.quarato.norvaren.fragment.VideoTeachFragment;
import com.quarato.norvaren.model.ClassifyBean;
import com.quarato.norvaren.widget.GridPopupWindow;

public class VideoTeachClassifyPopupListener implements GridPopupWindow.ClassifySelectListener {
    public final VideoCategoryClickListener host;

    public VideoTeachClassifyPopupListener(VideoCategoryClickListener host) {
        this.host = host;
    }

    @Override
    public void onSelect(ClassifyBean bean, int position) {
        // The tab strip is scrolled to the position with zero offset, and setCurrentItem then
        // switches the shown page.
        VideoTeachFragment.getTabLayout(host.fragment).setScrollPosition(position, 0, false);
        VideoTeachFragment.viewPager(host.fragment).setCurrentItem(position);
    }
}
