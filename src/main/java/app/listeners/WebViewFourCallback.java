package app.listeners;

import http.EmptyCallback;

import com.quarato.norvaren.fragment.WebViewFourFragment;

/**
 * Empty callback for {@link WebViewFourFragment}.
 */
public class WebViewFourCallback implements EmptyCallback {

    public final WebViewFourFragment fragment;

    public WebViewFourCallback(WebViewFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEmpty() {
        // No specific action needed
    }
}
