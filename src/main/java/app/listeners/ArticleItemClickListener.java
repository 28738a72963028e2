/*
 * Sends a tap on an article-page list item to the next screen, chosen by the tapped view's id. A
 * section header opens the everyday list, a question row opens its question list, and an article
 * row opens its web detail page. The data comes from view tags or from the fragment's itemList by
 * position.
 */
package app.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.norvaren.R;
import com.quarato.norvaren.fragment.ArticleTeachCourseFourFragment;
import com.quarato.norvaren.fragment.PreferEverydayFourFragment;
import com.quarato.norvaren.fragment.QuestionListFragment;
import com.quarato.norvaren.model.QuestionTimeBean;

import config.Constants;
import util.AppUtils;

public class ArticleItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final ArticleTeachCourseFourFragment fragment;

    public ArticleItemClickListener(ArticleTeachCourseFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.item_root_type:
                // 精选文章、聊天案例
                String type = (String) view.getTag();
                // The header's tag must be a String. "精选文章" opens the list with 1, "聊天案例" opens it
                // with 0, and any other text does nothing.
                if (type.equals("精选文章")) {
                    ArticleTeachCourseFourFragment.getHostActivity(this.fragment).start(PreferEverydayFourFragment.newInstance(1));
                } else if (type.equals("聊天案例")) {
                    ArticleTeachCourseFourFragment.getHostActivity(this.fragment).start(PreferEverydayFourFragment.newInstance(0));
                }
                break;
            case R.id.question_item_root_type:
                // The bean is read from fragment.itemList at the adapter position, so that list
                // must line up with the adapter's rows.
                QuestionTimeBean questionTimeBean = fragment.itemList.get(position).questionTimeBean;
                ArticleTeachCourseFourFragment.getHostActivity(this.fragment).start(QuestionListFragment.newInstance(questionTimeBean.id, questionTimeBean.title));
                break;
            case R.id.pr_item_root_item:
                String imgUrl = (String) view.getTag();
                // The plain tag holds the article path, which is appended to Constants.CONTENT_URL
                // to form the page URL. The id_bean_cover tag must hold a non-null Integer, or
                // unboxing it throws.
                String articleUrl = Constants.CONTENT_URL + imgUrl;
                int articleId = (Integer) view.getTag(R.id.id_bean_cover);
                AppUtils.openWebDetail(ArticleTeachCourseFourFragment.getHostActivity(this.fragment), imgUrl, articleUrl, "内容详情", 2, articleId);
                break;
            default:
                break;
        }
    }
}
