/*
 * Binds collected items to rows with a title and a picture loaded through Glide, using 10-pixel
 * rounded corners and a placeholder while loading.
 */
package com.quarato.norvaren.adapter;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarato.norvaren.R;
import com.quarato.norvaren.model.HomeListItemBean;

import java.util.List;

public class MyCollectionAdapter extends BaseQuickAdapter<HomeListItemBean, BaseViewHolder> {

    public RequestOptions requestOptions;

    public MyCollectionAdapter(@Nullable List<HomeListItemBean> data) {
        super(R.layout.item_mycollection, data);
        // One options object is built here and reused for every row bind.
        requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(10))
                .placeholder(2131034262);
    }

    @Override
    public void convert(BaseViewHolder helper, HomeListItemBean item) {
        helper.setText(2131231263, item.title);
        // picUrl is loaded straight into the row's image view, and a new bind replaces the earlier
        // request on that view.
        Glide.with(mContext).load(item.picUrl)
                .apply(requestOptions)
                .into((ImageView) helper.getView(2131230902));
    }

}
