/*
 * Binds items of a LoveValuableBean list to rows showing a title, a date and a thumbnail, loaded
 * with Glide using 20-pixel rounded corners and a placeholder.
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
import com.quarato.norvaren.model.LoveValuableBean;

import java.util.List;

public class LoveValuableAdapter extends BaseQuickAdapter<LoveValuableBean.LoveValuableItem, BaseViewHolder> {

    /**
     * Created once in the constructor and shared by every row bind, not rebuilt per item.
     */
    public RequestOptions requestOptions;

    public LoveValuableAdapter(@Nullable List<LoveValuableBean.LoveValuableItem> data) {
        super(R.layout.item_loves, data);
        requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(20))
                .placeholder(2131034262);
    }

    @Override
    public void convert(BaseViewHolder helper, LoveValuableBean.LoveValuableItem item) {
        helper.setText(2131231263, item.title);
        helper.setText(R.id.item_date, item.date);
        // Each bind starts a new load into the row's image view, and Glide clears any earlier
        // request on that view.
        Glide.with(mContext).load(item.thumbnail)
                .apply(requestOptions)
                .into((ImageView) helper.getView(2131230902));
    }

}
