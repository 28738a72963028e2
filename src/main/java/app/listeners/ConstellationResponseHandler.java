/*
 * Caches the raw constellation response under the given key through SpHelper before parsing, then
 * stores the parsed bean on the fragment and refreshes its views only when parsing produced a
 * bean.
 */
package app.listeners;

import http.ResponseCallback;
import json.JsonParser;
import util.SpHelper;

import com.quarato.norvaren.fragment.ConstellationContentFragment;
import com.quarato.norvaren.model.ConstellationBean;

/**
 * Callback handler for {@link ConstellationContentFragment} response.
 */
public class ConstellationResponseHandler implements ResponseCallback {

    public final ConstellationContentFragment fragment;
    public final String cacheKey;

    public ConstellationResponseHandler(ConstellationContentFragment fragment, String cacheKey) {
        this.fragment = fragment;
        this.cacheKey = cacheKey;
    }

    @Override
    public void onSuccess(String response) {
        // The raw text is stored even when it later fails to parse, so the cache can hold a
        // response that yields no bean.
        SpHelper.put(fragment.getActivity(), cacheKey, response);
        ConstellationContentFragment.setBean(fragment, new JsonParser<ConstellationBean>().parse(response, ConstellationBean.class));
        if (ConstellationContentFragment.getBean(fragment) != null) {
            ConstellationContentFragment.refreshViews(fragment);
        }
    }
}
