/*
 * Reports a click on a category child view in the home verbal-trick list to the adapter's
 * listener. It passes the child view, its position, and the category's id and name, taken from the
 * children list.
 */
package app.norvaren.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.norvaren.adapter.HomeVerbalTrickAdapter;
import com.quarato.norvaren.model.VerbalTrickPageBean;

import java.util.List;

public class HomeVerbalTrickChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final HomeVerbalTrickAdapter adapter;
    public final List children;

    public HomeVerbalTrickChildClickListener(HomeVerbalTrickAdapter adapter, List children) {
        this.adapter = adapter;
        this.children = children;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View childView, int childPosition) {
        // If no listener is set, the click is dropped before the children list is read.
        if (HomeVerbalTrickAdapter.getListener(this.adapter) != null) {
            VerbalTrickPageBean.CategoryChild child = (VerbalTrickPageBean.CategoryChild)children.get(childPosition);
            HomeVerbalTrickAdapter.getListener(this.adapter)
                                        .onCategoryClick(childView, childPosition, child.id, child.name);
        }
    }
}
