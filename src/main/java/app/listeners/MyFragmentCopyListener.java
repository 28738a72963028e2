/*
 * Confirm-dialog listener that copies the URL fixed at construction, opens the target app and
 * shows a copy-success toast; cancelling does nothing.
 */
package app.listeners;

import dialog.ConfirmDialog;
import toast.ToastUtils;
import com.quarato.norvaren.fragment.MyFragment;
import util.AppUtils;

public class MyFragmentCopyListener implements ConfirmDialog.ConfirmDialogListener {
    public final MyFragment fragment;
    public final String url;

    public MyFragmentCopyListener(MyFragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public void onConfirm(String text) {
        // The dialog's text argument is ignored; the url field is what gets copied.
        AppUtils.copyText(url);
        AppUtils.openTargetApp(MyFragment.getOpenContext(fragment));
        ToastUtils.show(MyFragment.getCopyToastContext(fragment), "复制成功");
    }

    @Override
    public void onCancel() {
    }
}
