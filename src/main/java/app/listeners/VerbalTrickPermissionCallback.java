/*
 * Confirming the permission dialog opens an OpenMemberFragment through the host activity's start.
 * Cancelling does nothing, so the user stays on the search screen.
 */
package app.listeners;

import com.quarato.norvaren.fragment.OpenMemberFragment;
import com.quarato.norvaren.fragment.VerbalTrickSearchFourFragment;

import dialog.ConfirmDialog;

public class VerbalTrickPermissionCallback implements ConfirmDialog.ConfirmDialogListener {

    public final VerbalTrickSearchFourFragment fragment;

    public VerbalTrickPermissionCallback(VerbalTrickSearchFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(String text) {
        // A new OpenMemberFragment instance is made on each confirm, and the confirm text is not
        // used.
        VerbalTrickSearchFourFragment.getHostActivity(fragment).start(OpenMemberFragment.newInstance());
    }

    @Override
    public void onCancel() {

    }
}
