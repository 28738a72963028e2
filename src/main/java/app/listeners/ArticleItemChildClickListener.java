/*
 * Routes clicks on child views of article rows by view id. The long-image view opens the introduce
 * page in a new WebViewFourFragment, and a row root likes that row's article.
 */
package app.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.norvaren.R;
import com.quarato.norvaren.fragment.ArticleTeachCourseFourFragment;
import com.quarato.norvaren.fragment.WebViewFourFragment;
import com.quarato.norvaren.model.HomeItemBean;
import com.quarato.norvaren.model.HomeListItemBean;

import config.Constants;

public class ArticleItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final ArticleTeachCourseFourFragment fragment;

    public ArticleItemChildClickListener(ArticleTeachCourseFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            // Ids not listed in this switch fall through and do nothing.
            case R.id.iv_long_image:
                // 打开其他的webView
                String url = Constants.BASE_URL + "api/help/introduce";
                ArticleTeachCourseFourFragment.getHostActivity(this.fragment).start(WebViewFourFragment.newInstance("", url, "长图介绍", 1));
                break;
            case R.id.item_root:
                // The row is read from the fragment's adapter at the clicked position. A
                // HomeItemBean with no listItemBean is skipped, so only rows that carry a list
                // item send a like.
                HomeItemBean homeItemBean = this.fragment.adapter.getData().get(position);
                HomeListItemBean item = homeItemBean.listItemBean;
                if (item != null) {
                    ArticleTeachCourseFourFragment.likeArticle(this.fragment, item.id, position, 0);
                }
                break;
        }
    }
}
