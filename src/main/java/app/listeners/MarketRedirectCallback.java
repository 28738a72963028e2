package app.listeners;

import android.content.Intent;
import android.net.Uri;

import android.support.v4.app.Fragment;

import config.Constants;
import dialog.ConfirmDialog;
import util.SpHelper;

/**
 * In this dialog the cancel button, not confirm, sends the user to the store listing for this
 * app's package.
 */
public class MarketRedirectCallback implements ConfirmDialog.ConfirmDialogListener {

    public final Fragment fragment;

    public MarketRedirectCallback(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {
        Uri uri = Uri.parse("market://details?id=" + fragment.getActivity().getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // If no app handles market links, startActivity throws and the prompted flag below is not
        // stored.
        fragment.startActivity(intent);

        //记录账号已被提示
        SpHelper.put(fragment.getActivity(), Constants.KEY_MARKET_PROMPTED, true);
    }

    @Override
    public void onConfirm(String text) {

    }
}
