/*
 * Receives the category picked in the grid popup opened by ArticleTeachCategoryClickListener and
 * moves both the tab strip and the view pager of that listener's fragment to the same index.
 */
package app.listeners;

import com.quarato.norvaren.fragment.ArticleTeachFragment;
import com.quarato.norvaren.model.ClassifyBean;
import com.quarato.norvaren.widget.GridPopupWindow;

public class ArticleTeachGridItemListener implements GridPopupWindow.ClassifySelectListener {
    public final ArticleTeachCategoryClickListener parent;

    public ArticleTeachGridItemListener(ArticleTeachCategoryClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSelect(ClassifyBean classifyBean, int index) {
        ArticleTeachFragment.getTabLayout(parent.fragment).setScrollPosition(index, 0f, false);
        ArticleTeachFragment.getViewPager(parent.fragment).setCurrentItem(index);
    }
}
