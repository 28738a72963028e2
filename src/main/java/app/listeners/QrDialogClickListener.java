/*
 * Handles a click in the QR code dialog by passing the fragment's URL to the shared image cache
 * manager and then closing the dialog.
 */
package app.listeners;

import android.view.View;

import com.quarato.norvaren.fragment.WebViewFourFragment;

import cache.ImageCacheManager;
import app.dialog.QrCodeDialog;

// 二维码dialog的点击
public class QrDialogClickListener implements View.OnClickListener {
    public final WebViewFourFragment fragment;
    public final QrCodeDialog dialog;

    public QrDialogClickListener(WebViewFourFragment fragment, QrCodeDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Mode 0 is passed as it stands.
        ImageCacheManager.getInstance().handleImage(WebViewFourFragment.getUrl(fragment), 0);
        // The dialog is closed after the image call returns.
        dialog.dismiss();
    }
}
