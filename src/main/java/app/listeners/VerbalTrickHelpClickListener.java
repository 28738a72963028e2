/*
 * Opens the help page when the help view is clicked, by starting a WebViewFourFragment on the
 * search fragment's stack.
 */
package app.listeners;

import android.view.View;

import com.quarato.norvaren.fragment.VerbalTrickSearchFourFragment;
import com.quarato.norvaren.fragment.WebViewFourFragment;

import config.Constants;

/**
 * 帮助: opens the help page of the search screen.
 */
public class VerbalTrickHelpClickListener implements View.OnClickListener {

    public final VerbalTrickSearchFourFragment fragment;

    public VerbalTrickHelpClickListener(VerbalTrickSearchFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The URL is BASE_URL plus a relative path, so BASE_URL must end with a slash; the empty
        // first argument and the 1 are passed through unchanged.
        fragment.start(WebViewFourFragment.newInstance("", Constants.BASE_URL + "api/help/introduce", "帮助", 1));
    }
}
