/*
 * Answers the save-image confirmation dialog for one avatar, whose URL is captured when the
 * callback is built.
 */
package app.listeners;

import com.quarato.norvaren.fragment.CoupleAvatarContentFourFragment;

import dialog.ConfirmDialog;
import util.AppUtils;

/**
 * Confirming "是否保存图片" saves the long-pressed avatar.
 */
public class CoupleAvatarConfirmCallback implements ConfirmDialog.ConfirmDialogListener {
    public final CoupleAvatarContentFourFragment fragment;
    public final String imageUrl;

    public CoupleAvatarConfirmCallback(CoupleAvatarContentFourFragment fragment, String imageUrl) {
        this.fragment = fragment;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onConfirm(String text) {
        // The text passed in by the dialog is ignored; only the URL held since construction is
        // saved.
        AppUtils.saveImage(imageUrl);
    }

    /**
     * Cancelling does nothing, so the image stays unsaved.
     */
    @Override
    public void onCancel() {
    }
}
