/*
 * Carries the image URL from a long press into the save dialog. Confirming saves that image
 * through AppUtils unless the URL is null or empty, and the text the dialog passes in is ignored.
 */
package app.listeners;

import android.text.TextUtils;

import com.quarato.norvaren.fragment.WallpaperContentFragment;

import dialog.ConfirmDialog;
import util.AppUtils;

public class WallpaperSaveCallback implements ConfirmDialog.ConfirmDialogListener {

    public final WallpaperContentFragment fragment;

    public final String url;

    public WallpaperSaveCallback(WallpaperContentFragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public void onConfirm(String inputValue) {
        if (!TextUtils.isEmpty(url)) {
            AppUtils.saveImage(url);
        }
    }

    @Override
    public void onCancel() {
    }
}
