/*
 * Opens a grid popup listing the tab categories of an ArticleTeachFragment when a view is clicked.
 * The chosen entry comes back through ArticleTeachGridItemListener, which reads this listener's
 * fragment field to switch tabs.
 */
package app.listeners;

import android.view.View;

import com.quarato.norvaren.fragment.ArticleTeachFragment;
import com.quarato.norvaren.widget.GridPopupWindow;

public class ArticleTeachCategoryClickListener implements View.OnClickListener {
    public final ArticleTeachFragment fragment;

    public ArticleTeachCategoryClickListener(ArticleTeachFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        new GridPopupWindow(ArticleTeachFragment.getHostActivity(fragment), ArticleTeachFragment.getTabContainer(fragment), "全部分类", ArticleTeachFragment.getTabList(fragment), new ArticleTeachGridItemListener(this));
    }
}
