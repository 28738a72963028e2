/*
 * Saves the fragment's current bitmap as a JPEG in a fixed folder on external storage, but only
 * when the stored VIP flag is 1; any other value gets a VIP-only toast.
 */
package app.listeners;

import android.os.Environment;
import android.view.View;

import config.Constants;
import util.AppUtils;
import util.ImageSaver;
import util.SpHelper;
import toast.ToastUtils;
import com.quarato.norvaren.fragment.WebViewFourFragment;

public class WebViewFourSaveClickListener implements View.OnClickListener {
    public final WebViewFourFragment fragment;

    public WebViewFourSaveClickListener(WebViewFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // USER_VIP is written by the login listener and removed on logout, so a missing value
        // falls back to the default -1 and counts as non-VIP.
        int vip = (int) SpHelper.get(WebViewFourFragment.getVipCheckContext(fragment), Constants.USER_VIP, -1);

        if (vip == 1) {
            boolean saved = false;
            if (null == WebViewFourFragment.getImageBitmap(fragment)) {
                AppUtils.log(Constants.IMAGE_EMPTY_MSG);
            } else {
                // The file is named from System.currentTimeMillis, so repeated saves get distinct
                // names unless they fall in the same millisecond.
                saved = ImageSaver.saveBitmap(Environment.getExternalStorageDirectory() + "/NorvaRenHelpImage/" + System.currentTimeMillis() + ".jpg", WebViewFourFragment.getImageBitmap(fragment));
            }

            // saved stays false when the bitmap is null, so that case also reports failure.
            ToastUtils.show(WebViewFourFragment.getSavedToastContext(fragment), saved ? "保存成功" : "保存失败");
        } else {
            ToastUtils.show(WebViewFourFragment.getVipToastContext(fragment), "仅VIP可保存");
        }
    }
}
