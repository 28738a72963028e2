package com.quarato.norvaren.adapter;

import Eb.g_2;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarato.norvaren.R;
import com.quarato.norvaren.model.HomeListItemBean;

import hb.d_2;

import java.util.List;

import vb.z_2;

/**
 * Binds a HomeListItemBean to item_grid_prefer_everyday: its title, type label and remote picture.
 */
public class PreferEverydayAdapter extends BaseQuickAdapter<HomeListItemBean, BaseViewHolder> {

    public g_2 imageOptions;

    public PreferEverydayAdapter(@Nullable List<HomeListItemBean> data) {
        super(R.layout.item_grid_prefer_everyday, data);
        // The image options are built once here and shared by every row, not rebuilt on each bind.
        imageOptions = g_2.a(new z_2(10)).h(2131034262);
    }

    @Override
    public void convert(BaseViewHolder bh, HomeListItemBean item) {
        bh.setText(2131231263, item.title);
        bh.setText(R.id.item_kind, item.type);
        d_2.f(mContext).load(item.picUrl).a(imageOptions).a((ImageView) bh.getView(2131230902));
    }
}
