/*
 * Reads words and switch from the data object, stores both on the fragment, calls applySwitch when
 * words is "0" and switch is "1", and then always loads page 1 with the fragment's current keyword
 * and type.
 */
package app.listeners;

import http.ResponseCallback;
import com.google.gson.JsonParser;
import com.google.gson.JsonObject;

import com.quarato.norvaren.fragment.VerbalTrickListFragment;

/**
 * Callback handler for {@link com.quarato.norvaren.fragment.VerbalTrickListFragment} response.
 */
public class VerbalTrickListResponseHandler implements ResponseCallback {

    public final VerbalTrickListFragment fragment;

    public VerbalTrickListResponseHandler(VerbalTrickListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String s) {
        JsonObject jsonData = new JsonParser()
                .parse(s)
                .getAsJsonObject()
                .getAsJsonObject("data");
        VerbalTrickListFragment.setWords(fragment, jsonData.get("words").getAsString());
        VerbalTrickListFragment.setSwitch(fragment, jsonData.get("switch").getAsString());

        if (VerbalTrickListFragment.getWords(fragment).equals("0") && VerbalTrickListFragment.getSwitch(fragment).equals("1")) {
            VerbalTrickListFragment.applySwitch(fragment);
        }
        // The load runs after the flags are stored, so words is already set when the click
        // listener checks it before searching.
        VerbalTrickListFragment.loadData(fragment, 1, VerbalTrickListFragment.getKeyword(fragment), VerbalTrickListFragment.getType(fragment));
    }
}
