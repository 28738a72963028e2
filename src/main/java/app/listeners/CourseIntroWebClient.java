/*
 * Keeps navigation inside the WebView: each requested URL is loaded into this same view, and true
 * is returned so the WebView does not load the URL a second time by itself.
 */
package app.listeners;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quarato.norvaren.fragment.CouserIntroductionFourFragment;

public class CourseIntroWebClient extends WebViewClient {

    public final CouserIntroductionFourFragment fragment;


    public CourseIntroWebClient(CouserIntroductionFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // open every link inside this WebView
        view.loadUrl(url);
        return true;
    }

}
