/*
 * Binds each HomeListItemBean to a grid cell. The title and type go into two text views, and Glide
 * loads picUrl into the cell's image using one shared set of rounded-corner, placeholder options.
 */
package com.quarato.norvaren.adapter;

import com.bumptech.glide.request.RequestOptions;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarato.norvaren.R;
import com.quarato.norvaren.model.HomeListItemBean;

import com.bumptech.glide.Glide;

import java.util.List;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class PreferEverydayAdapter extends BaseQuickAdapter<HomeListItemBean, BaseViewHolder> {

    public RequestOptions imageOptions;

    public PreferEverydayAdapter(@Nullable List<HomeListItemBean> data) {
        super(R.layout.item_grid_prefer_everyday, data);
        // Built once and reused by every bind. It gives a 10-pixel corner radius and a placeholder
        // drawable given by raw resource id.
        imageOptions = RequestOptions.bitmapTransform(new RoundedCorners(10)).placeholder(2131034262);
    }

    @Override
    public void convert(BaseViewHolder bh, HomeListItemBean item) {
        bh.setText(2131231263, item.title);
        bh.setText(R.id.item_kind, item.type);
        Glide.with(mContext).load(item.picUrl).apply(imageOptions).into((ImageView) bh.getView(2131230902));
    }
}
