/*
 * Shows one picture, whose URL comes from the arguments, loaded with Glide. A long press goes to
 * ExhibitionLongClickListener, which holds this fragment. showDownloadDialog opens a ConfirmDialog
 * whose callback, ExhibitionDownloadCallback, receives both the fragment and the URL.
 */
package com.quarato.norvaren.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quarato.norvaren.R;
import com.quarato.norvaren.base.RainBowDelagate;
import com.quarato.norvaren.model.ExhibitionBean;

import app.listeners.ExhibitionDownloadCallback;
import app.listeners.ExhibitionLongClickListener;
import dialog.ConfirmDialog;
import me.yokeyword.fragmentation.SupportActivity;

/**
 * One exhibition picture; a long press offers to download it.
 */
public class ExhibitionContentFragment extends RainBowDelagate {
    /**
     * Only imgUrl is ever set, in onViewCreated; before then the bean is empty.
     */
    public ExhibitionBean contentBean = new ExhibitionBean();

    public static SupportActivity getHostActivity(ExhibitionContentFragment fragment) {
        return fragment._mActivity;
    }

    public static Fragment getPermissionTarget(ExhibitionContentFragment fragment) {
        return fragment;
    }

    public static void showDownloadDialog(ExhibitionContentFragment fragment, String url) {
        // The dialog is built with the host activity and is not kept in a field.
        new ConfirmDialog(fragment._mActivity, "是否下载图片", new ExhibitionDownloadCallback(fragment, url), "");
    }

    public static ExhibitionContentFragment newInstance(String imgUrl) {
        Bundle args = new Bundle();
        args.putString("imgUrl", imgUrl);
        ExhibitionContentFragment fragment = new ExhibitionContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_exhibition_content;
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        initTitleBar(rootView, "图片详情");
        // Stored before Glide loads it, so the shown image and any later download use the same
        // URL.
        contentBean.imgUrl = getArguments().getString("imgUrl");
        ImageView image = rootView.findViewById(R.id.item_image);
        Glide.with(_mActivity).load(contentBean.imgUrl).into(image);
        image.setOnLongClickListener(new ExhibitionLongClickListener(ExhibitionContentFragment.this));
    }
}
