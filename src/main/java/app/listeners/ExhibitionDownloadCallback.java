/*
 * When the user confirms the download dialog, saves the image at url once write-external-storage
 * permission is held. A stored flag allows only one system permission request. After that, a
 * missing permission only brings a toast. An empty url does nothing.
 */
package app.listeners;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.quarato.norvaren.fragment.ExhibitionContentFragment;

import config.Constants;
import dialog.ConfirmDialog;
import permission.PermissionRequest;
import toast.ToastUtils;
import util.AppUtils;
import util.SpHelper;

public class ExhibitionDownloadCallback implements ConfirmDialog.ConfirmDialogListener {

    public final ExhibitionContentFragment fragment;
    /**
     * The address passed to AppUtils.downloadImage; null or empty makes onConfirm a no-op, because
     * TextUtils.isEmpty covers both.
     */
    public final String url;

    public ExhibitionDownloadCallback(ExhibitionContentFragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public void onConfirm(String text) {
        if (!TextUtils.isEmpty(url)) {
            //6.0及以上需动态申请动态权限
            int permissionState = ContextCompat.checkSelfPermission(ExhibitionContentFragment.getHostActivity(fragment), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // Only the denied path reads the preference; with permission granted the download
            // starts at once.
            if (permissionState != PackageManager.PERMISSION_GRANTED) {
                //权限已申请过一次
                boolean askedBefore = (boolean) SpHelper.get(ExhibitionContentFragment.getHostActivity(fragment),
                        Constants.KEY_STORAGE_PERMISSION_ASKED, false);
                if (askedBefore) {
                    ToastUtils.show(ExhibitionContentFragment.getHostActivity(fragment),
                            "需开启文件存储权限才能正常下载图片");
                } else {
                    // The flag is written before the request is made, so even a dismissed request
                    // counts as the one ask. The next confirm without permission shows the toast
                    // instead.
                    SpHelper.put(ExhibitionContentFragment.getHostActivity(fragment),
                            Constants.KEY_STORAGE_PERMISSION_ASKED, true);
                    // Request code 100 tags this request for the permission target. This branch
                    // downloads nothing itself.
                    PermissionRequest.with(ExhibitionContentFragment.getPermissionTarget(fragment))
                            .addRequestCode(100)
                            .permissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}).request();
                }
            } else {
                //下载图片
                AppUtils.downloadImage(url);
            }
        }
    }

    /**
     * Cancelling the dialog takes no action.
     */
    @Override
    public void onCancel() {

    }
}
