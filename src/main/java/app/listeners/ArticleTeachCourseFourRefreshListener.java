/*
 * Pull-to-refresh handler that blanks the course response cached under ARTICLE_COURSE_CACHE and
 * then asks the fragment to request the data again, so the cache holds no old response while the
 * new request runs.
 */
package app.listeners;

import android.support.v4.widget.SwipeRefreshLayout;

import config.Constants;
import util.SpHelper;
import com.quarato.norvaren.fragment.ArticleTeachCourseFourFragment;

public class ArticleTeachCourseFourRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ArticleTeachCourseFourFragment fragment;

    public ArticleTeachCourseFourRefreshListener(ArticleTeachCourseFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        SpHelper.put(fragment.getActivity(), Constants.ARTICLE_COURSE_CACHE, "");
        fragment.requestData();
    }
}
