package app.listeners;

import callback.EmptyCallback;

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
    public void onComplete() {
        // No specific action needed
    }
}
