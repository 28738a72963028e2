/*
 * Answers the membership prompt on the ranking list: confirming starts OpenMemberFragment for a
 * result, and cancelling does nothing.
 */
package app.listeners;

import com.quarato.norvaren.fragment.OpenMemberFragment;
import com.quarato.norvaren.fragment.VerbalTrickRankingFourList;

import dialog.ConfirmDialog;

/**
 * 会员充值 opens the member page; its result 400/200 asks for the rights again.
 */
public class VerbalTrickMemberDialogListener implements ConfirmDialog.ConfirmDialogListener {

    public final VerbalTrickRankingFourList list;

    public VerbalTrickMemberDialogListener(VerbalTrickRankingFourList list) {
        this.list = list;
    }

    @Override
    public void onConfirm(String text) {
        // Request code 400 lets the ranking list recognise the member page's reply when its
        // fragment result arrives.
        list.startForResult(OpenMemberFragment.newInstance(), 400);
    }

    @Override
    public void onCancel() {
    }
}
