/*
 * Confirm-dialog listener that passes the confirmed URL to IndexFourFragment.submitInput;
 * cancelling does nothing.
 */
package app.listeners;

import android.text.TextUtils;

import dialog.ConfirmDialog;
import com.quarato.norvaren.fragment.IndexFourFragment;

public class IndexFourCopyListener implements ConfirmDialog.ConfirmDialogListener {
    public final IndexFourFragment fragment;

    public IndexFourCopyListener(IndexFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(String url) {
        // TextUtils.isEmpty is true for both null and an empty string, so neither reaches
        // submitInput.
        if (!TextUtils.isEmpty(url)) {
            IndexFourFragment.submitInput(fragment, url);
        }
    }

    @Override
    public void onCancel() {
    }
}
