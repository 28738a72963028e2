/*
 * Confirming the dialog opens the open-membership screen through the fragment's member host; the
 * entered content is not read. Cancelling does nothing.
 */
package app.listeners;

import com.quarato.norvaren.fragment.OpenMemberFragment;
import com.quarato.norvaren.fragment.VerbalTrickFragment;

import dialog.ConfirmDialog;

public class VerbalTrickDialogListener implements ConfirmDialog.ConfirmDialogListener {
    public final VerbalTrickFragment fragment;

    public VerbalTrickDialogListener(VerbalTrickFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(String content) {
        VerbalTrickFragment.memberHost(fragment).start(OpenMemberFragment.newInstance());
    }

    @Override
    public void onCancel() {

    }
}
