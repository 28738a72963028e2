/*
 * Clears the back history of the WebView held by the owning detail handler's fragment; that
 * handler posts this with a delay after starting a page load.
 */
package app.listeners;

import com.quarato.norvaren.fragment.WebViewFourFragment;

/**
 * Runnable that clears the WebView history of {@link WebViewFourFragment}.
 */
public class WebViewClearHistoryTask implements Runnable {

    public final WebViewDetailResponseHandler owner;

    public WebViewClearHistoryTask(WebViewDetailResponseHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        WebViewFourFragment.getWebHolder(owner.fragment).getWebView().clearHistory();
    }
}
