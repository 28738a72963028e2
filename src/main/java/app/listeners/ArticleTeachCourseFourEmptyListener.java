/*
 * Error callback for an ArticleTeachCourseFourFragment request; it receives the error code and
 * message but takes no action with either, so the fragment stays as it was.
 */
package app.listeners;

import http.ErrorCallback;
import com.quarato.norvaren.fragment.ArticleTeachCourseFourFragment;

public class ArticleTeachCourseFourEmptyListener implements ErrorCallback {
    public final ArticleTeachCourseFourFragment fragment;

    public ArticleTeachCourseFourEmptyListener(ArticleTeachCourseFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
    }
}
