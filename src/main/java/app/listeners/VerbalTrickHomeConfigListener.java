/*
 * Reads the words and switch settings from the reply's data object with Gson and stores them on
 * VerbalTrickHomeFragment. It shows the activate dialog only when words is "0" and switch is "1".
 */
package app.listeners;

import http.ResponseCallback;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quarato.norvaren.fragment.VerbalTrickHomeFragment;

public class VerbalTrickHomeConfigListener implements ResponseCallback {
    public final VerbalTrickHomeFragment fragment;

    public VerbalTrickHomeConfigListener(VerbalTrickHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String responseStr) {
        JsonObject jsonObject = new JsonParser().parse(responseStr).getAsJsonObject().getAsJsonObject("data");
        VerbalTrickHomeFragment.setWords(fragment, jsonObject.get("words").getAsString());
        VerbalTrickHomeFragment.setSwitch(fragment, jsonObject.get("switch").getAsString());

        // Example: words "0" with switch "1" opens the dialog, while words "0" with switch "0", or
        // words "1" with any switch, does not.
        if (VerbalTrickHomeFragment.getWords(fragment).equals("0") && VerbalTrickHomeFragment.getSwitch(fragment).equals("1")) {
            VerbalTrickHomeFragment.showActivateDialog(fragment);
        }
    }
}
