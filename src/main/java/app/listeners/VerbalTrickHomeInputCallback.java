/*
 * Passes text confirmed in a ConfirmDialog to the home fragment's handleInput, skipping null or
 * empty text; cancelling does nothing.
 */
package app.listeners;

import android.text.TextUtils;

import com.quarato.norvaren.fragment.VerbalTrickHomeFragment;

import dialog.ConfirmDialog;

public class VerbalTrickHomeInputCallback implements ConfirmDialog.ConfirmDialogListener {

    public final VerbalTrickHomeFragment fragment;

    public VerbalTrickHomeInputCallback(VerbalTrickHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(String inputValue) {
        // Null and "" are both skipped, but a string of spaces still gets through.
        if (!TextUtils.isEmpty(inputValue)) {
            VerbalTrickHomeFragment.handleInput(this.fragment, inputValue);
        }
    }

    @Override
    public void onCancel() {
    }
}
