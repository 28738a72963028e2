/*
 * Answers the home fragment's confirmation dialog: confirming opens the member page on the host
 * activity, and cancelling starts a pay page for the fragment's current pay item with its id,
 * price as a string, title and 3, under request code 300.
 */
package app.listeners;

import dialog.ConfirmDialog;

import com.quarato.norvaren.fragment.OpenMemberFragment;
import com.quarato.norvaren.fragment.PayFourFragment;
import com.quarato.norvaren.fragment.VerbalTrickHomeFragment;

/**
 * Callback handler for {@link VerbalTrickHomeFragment} confirmation dialog.
 */
public class VerbalTrickHomeCallback implements ConfirmDialog.ConfirmDialogListener {

    public final VerbalTrickHomeFragment fragment;

    public VerbalTrickHomeCallback(VerbalTrickHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(String s) {
        VerbalTrickHomeFragment.getActivityForMember(fragment).start(OpenMemberFragment.newInstance());
    }

    @Override
    public void onCancel() {
        fragment.startForResult(PayFourFragment.newInstance(VerbalTrickHomeFragment.getPayItem(fragment).id, VerbalTrickHomeFragment.getPayItem(fragment).price + "",
                VerbalTrickHomeFragment.getPayItem(fragment).title, 3), 300);
    }
}
