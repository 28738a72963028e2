package app.listeners;

import http.ErrorCallback;

import com.quarato.norvaren.fragment.ArticleTeachFragment;

/**
 * Error callback handler for {@link ArticleTeachFragment}.
 */
public class ArticleTeachErrorCallback implements ErrorCallback {

    public final ArticleTeachFragment fragment;

    public ArticleTeachErrorCallback(ArticleTeachFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int code, String message) {
        // Error callback - no action needed
    }
}
