/*
 * Reads the words and switch values from the reply's data object with Gson and stores them on the
 * fragment. It then calls handleSwitch only when the fragment's random switch is "0" and its
 * original switch is "1".
 */
package app.listeners;

import com.quarato.norvaren.fragment.VerbalTrickFragment;

import com.google.gson.JsonParser;
import com.google.gson.JsonObject;
import http.ResponseCallback;

public class VerbalTrickResponseCallback implements ResponseCallback {

    public final VerbalTrickFragment fragment;

    public VerbalTrickResponseCallback(VerbalTrickFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        JsonParser builder = new JsonParser();
        // The reply must be a JSON object whose data object holds both fields. get returns null
        // for a missing member, and getAsString on that null would throw.
        JsonObject jsonObject = builder.parse(response).getAsJsonObject();
        JsonObject dataObject = jsonObject.getAsJsonObject("data");
        VerbalTrickFragment.setWords(this.fragment, dataObject.get("words").getAsString());
        VerbalTrickFragment.setSwitch(this.fragment, dataObject.get("switch").getAsString());
        String randomSwitch = VerbalTrickFragment.randomSwitchOf(this.fragment);
        String oriSwitch = VerbalTrickFragment.originalSwitchOf(this.fragment);
        if (randomSwitch.equals("0") && oriSwitch.equals("1")) {
            VerbalTrickFragment.handleSwitch(this.fragment);
        }
    }
}
