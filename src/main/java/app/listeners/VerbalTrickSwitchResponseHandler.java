/*
 * Reads the words and switch values from the reply's data object into the search fragment's
 * payStatus and vipStatus strings, and may then ask the fragment to fetch the member's rights.
 */
package app.listeners;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quarato.norvaren.fragment.VerbalTrickSearchFourFragment;

import http.ResponseCallback;

/**
 * Words become the pay status and switch the VIP status; no rights while gated fetches the plan.
 */
public class VerbalTrickSwitchResponseHandler implements ResponseCallback {

    public final VerbalTrickSearchFourFragment fragment;

    public VerbalTrickSwitchResponseHandler(VerbalTrickSearchFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        // No code is checked; if data, words or switch is missing, a null is dereferenced and the
        // call throws instead of skipping the update.
        JsonObject data = new JsonParser().parse(result).getAsJsonObject().getAsJsonObject("data");
        fragment.payStatus = data.get("words").getAsString();
        fragment.vipStatus = data.get("switch").getAsString();
        // Only the pair payStatus "0" and vipStatus "1" starts the fetch; any other pair simply
        // stores the values.
        if (fragment.payStatus.equals("0") && fragment.vipStatus.equals("1")) {
            VerbalTrickSearchFourFragment.triggerRightsFetch(fragment);
        }
    }
}
