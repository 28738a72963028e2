package app.listeners;

import callback.ResponseCallback;
import ec.y_2;
import ec.z_2;
import com.quarato.norvaren.fragment.VerbalTrickHomeFragment;

/**
 * Reads the words and switch flags from the config's data object and stores them on the fragment.
 */
public class VerbalTrickHomeConfigListener implements ResponseCallback {
    public final VerbalTrickHomeFragment fragment;

    public VerbalTrickHomeConfigListener(VerbalTrickHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String responseStr) {
        y_2 jsonObject = new z_2().a(responseStr).m().c("data");
        VerbalTrickHomeFragment.setWords(fragment, jsonObject.a("words").r());
        VerbalTrickHomeFragment.setSwitch(fragment, jsonObject.a("switch").r());

        // The activation dialog opens only when words is "0" and switch is "1"; any other pair
        // leaves it closed.
        if (VerbalTrickHomeFragment.getWords(fragment).equals("0") && VerbalTrickHomeFragment.getSwitch(fragment).equals("1")) {
            VerbalTrickHomeFragment.showActivateDialog(fragment);
        }
    }
}
