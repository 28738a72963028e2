/*
 * Picks the layout type for each CourseItemBean in the course list by returning the item's own
 * ViewType field unchanged.
 */
package app.norvaren.listeners;

import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.quarato.norvaren.adapter.CoursesAdapter;
import com.quarato.norvaren.model.CourseItemBean;

public class CourseItemTypeDelegate extends MultiTypeDelegate<CourseItemBean> {

    public final CoursesAdapter adapter;

    public CourseItemTypeDelegate(CoursesAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getItemType(CourseItemBean item) {
        return item.ViewType;
    }
}
