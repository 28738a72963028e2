/*
 * Reports a click on a category child view of the verbal-trick page to VerbalTrickAdapter's
 * listener. It passes the view, its position, and the category's id and name from the children
 * list.
 */
package app.norvaren.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.norvaren.adapter.VerbalTrickAdapter;
import com.quarato.norvaren.model.VerbalTrickPageBean;

import java.util.List;

public class VerbalTrickChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final VerbalTrickAdapter adapter;
    public final List children;

    public VerbalTrickChildClickListener(VerbalTrickAdapter adapter, List children) {
        this.adapter = adapter;
        this.children = children;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View childView, int childPosition) {
        // If no listener is set, the click is dropped before the list is read.
        if (VerbalTrickAdapter.getListener(this.adapter) != null) {
            VerbalTrickPageBean.CategoryChild child = (VerbalTrickPageBean.CategoryChild)children.get(childPosition);
            VerbalTrickAdapter.getListener(this.adapter)
                        .onCategoryClick(childView, childPosition, child.id, child.name);
        }
    }
}
