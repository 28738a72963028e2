/*
 * Passes the text confirmed in a ConfirmDialog on to VerbalTrickFragment.submitInput; cancelling
 * does nothing.
 */
package app.listeners;

import android.text.TextUtils;

import com.quarato.norvaren.fragment.VerbalTrickFragment;

import dialog.ConfirmDialog;

public class VerbalTrickInputCallback implements ConfirmDialog.ConfirmDialogListener {
    public final VerbalTrickFragment fragment;

    public VerbalTrickInputCallback(VerbalTrickFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(String content) {
        // Null or empty input is dropped, so submitInput sees only non-empty text.
        if (!TextUtils.isEmpty(content)) {
            VerbalTrickFragment.submitInput(fragment, content);
        }
    }

    @Override
    public void onCancel() {

    }
}
