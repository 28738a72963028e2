package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import android.support.v4.app.Fragment;

import config.Constants;
import dialog.ConfirmDialog;
import util.SpHelper;

public class MarketRedirectCallback implements ConfirmDialog.ConfirmDialogListener {

    public final Fragment fragment;

    public MarketRedirectCallback(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {
        Uri uri = Uri.parse("market://details?id=" + fragment.getActivity().getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // NEW_TASK lets the store app open in a task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            fragment.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No app handles market links; the prompted flag below is stored all the same.
        }

        //记录账号已被提示
        SpHelper.put(fragment.getActivity(), Constants.RATED, true);
    }

    /**
     * Confirming neither opens the store nor sets RATED, so the rating prompt counts as not yet
     * handled.
     */
    @Override
    public void onConfirm(String text) {

    }
}
