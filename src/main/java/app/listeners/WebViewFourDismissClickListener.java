/*
 * Click handler that passes the dialog's image to the shared ImageCacheManager with the argument
 * 1, then dismisses the dialog it was built with.
 */
package app.listeners;

import android.view.View;

import cache.ImageCacheManager;
import android.app.Dialog;
import com.quarato.norvaren.fragment.WebViewFourFragment;

public class WebViewFourDismissClickListener implements View.OnClickListener {
    public final WebViewFourFragment fragment;
    public final Dialog dialog;

    public WebViewFourDismissClickListener(WebViewFourFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        ImageCacheManager.getInstance().handleImage(WebViewFourFragment.getDialogImage(fragment), 1);
        dialog.dismiss();
    }
}
