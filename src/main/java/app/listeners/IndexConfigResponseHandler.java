/*
 * Reads the words and switch strings from the response's data object, stores them on the fragment,
 * and calls applySwitch only when words is "0" and switch is "1".
 */
package app.listeners;

import http.ResponseCallback;
import com.google.gson.JsonParser;
import com.google.gson.JsonObject;

import com.quarato.norvaren.fragment.IndexFourFragment;

/**
 * Callback handler for {@link IndexFourFragment} config response.
 */
public class IndexConfigResponseHandler implements ResponseCallback {

    public final IndexFourFragment fragment;

    public IndexConfigResponseHandler(IndexFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String s) {
        // The chain expects a JSON object whose data object holds both keys; a missing key makes
        // get return null and getAsString throw.
        JsonObject jsonData = new JsonParser()
                .parse(s)
                .getAsJsonObject()
                .getAsJsonObject("data");
        IndexFourFragment.setWords(fragment, jsonData.get("words").getAsString());
        IndexFourFragment.setSwitch(fragment, jsonData.get("switch").getAsString());
        if (IndexFourFragment.getWords(fragment).equals("0") && IndexFourFragment.getSwitch(fragment).equals("1")) {
            IndexFourFragment.applySwitch(fragment);
        }
    }
}
