/*
 * A single shared, stateless instance forwards a URL to the web view of the screen passed in.
 */
package web;

import com.quarato.norvaren.fragment.WebViewFourFragment;

/**
 * Loads pages into the web view of a web screen.
 */
public class WebLoader {

    private static final WebLoader INSTANCE = new WebLoader();

    public static WebLoader getInstance() {
        return INSTANCE;
    }

    public void load(WebViewFourFragment holder, String url) {
        holder.getWebView().loadUrl(url);
    }
}
