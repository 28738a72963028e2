/*
 * Success callback for the course request: it stops the refresh spinner, caches the raw response
 * under the same key the refresh listener blanks, then renders it through showData.
 */
package app.listeners;

import config.Constants;
import http.ResponseCallback;
import util.SpHelper;
import com.quarato.norvaren.fragment.ArticleTeachCourseFourFragment;

public class ArticleTeachCourseFourSuccessListener implements ResponseCallback {
    public final ArticleTeachCourseFourFragment fragment;

    public ArticleTeachCourseFourSuccessListener(ArticleTeachCourseFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String responseStr) {
        // The null check lets this callback run before refreshLayout has been assigned.
        if (null != fragment.refreshLayout) {
            fragment.refreshLayout.setRefreshing(false);
        }

        SpHelper.put(fragment.getActivity(), Constants.ARTICLE_COURSE_CACHE, responseStr);
        ArticleTeachCourseFourFragment.showData(fragment, responseStr);
    }
}
