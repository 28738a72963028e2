/*
 * Opens a course detail page when a course row is clicked. The course id comes from the row view's
 * default tag and the cover URL from the tag keyed by R.id.course_cover.
 */
package app.norvaren.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.norvaren.R;
import com.quarato.norvaren.adapter.CoursesAdapter;
import com.quarato.norvaren.fragment.VideoCourseDetailFragment;

public class CourseItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final CoursesAdapter adapter;

    public CourseItemClickListener(CoursesAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapt, View v, int position) {
        String id = (String)v.getTag();
        String url = (String)v.getTag(R.id.course_cover);
        // The detail page is started two parent delegates above the host fragment, one level
        // higher than in the course banner's article branch.
        CoursesAdapter.getHostFragment(adapter).getParentDelegate().getParentDelegate().start(VideoCourseDetailFragment
                .newInstance(url, id));
    }
}
