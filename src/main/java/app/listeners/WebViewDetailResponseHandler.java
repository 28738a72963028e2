/*
 * Parses the detail response, toasts, builds the confession page URL with the returned data as the
 * headSculpture query value, stores it on the fragment, loads it through WebLoader, and two
 * seconds later clears the WebView history.
 */
package app.listeners;

import http.ResponseCallback;
import config.Constants;
import json.JsonParser;
import toast.ToastUtils;
import web.WebLoader;

import com.quarato.norvaren.fragment.WebViewFourFragment;
import com.quarato.norvaren.model.DataStringBean;

/**
 * Callback handler for {@link WebViewFourFragment} loading WebView content.
 */
public class WebViewDetailResponseHandler implements ResponseCallback {

    public final WebViewFourFragment fragment;

    public WebViewDetailResponseHandler(WebViewFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        DataStringBean bean = new JsonParser<DataStringBean>().parse(response, DataStringBean.class);
        // Only a null parse stops here; any parsed response goes on to load the page whatever its
        // code.
        if (bean == null) return;
        ToastUtils.show(fragment.getActivity(), "");
        WebViewFourFragment.setUrl(fragment, Constants.BASE_URL + "api/confession/detailPage2?headSculpture=" + bean.data);
        // Load the page
        WebLoader.getInstance().load(WebViewFourFragment.getWebHolder(fragment), WebViewFourFragment.getUrl(fragment));
        // Clear history after a delay
        WebViewFourFragment.getWebHolder(fragment).getWebView().postDelayed(new WebViewClearHistoryTask(this), 2000);
    }
}
