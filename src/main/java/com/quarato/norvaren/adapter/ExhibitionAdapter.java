/*
 * Binds each exhibition entry to a rounded-corner image in a row, loaded with Glide from one of
 * two URL fields on the bean. The row is then tagged with that URL so it can be read back from the
 * row view.
 */
package com.quarato.norvaren.adapter;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarato.norvaren.R;
import com.quarato.norvaren.model.ExhibitionBean;

import java.util.List;

public class ExhibitionAdapter extends BaseQuickAdapter<ExhibitionBean, BaseViewHolder> {

    /**
     * Built once in the constructor and applied to every load, so all rows share the same 15-pixel
     * corner rounding and placeholder.
     */
    public RequestOptions requestOptions;

    public ExhibitionAdapter(@Nullable List<ExhibitionBean> data) {
        super(R.layout.item_exhibition, data);
        requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(15))
                .placeholder(2131034262);
    }


    @Override
    public void convert(BaseViewHolder helper, ExhibitionBean item) {
        // imgUrl wins when non-empty, and only then does the row also get a plain click listener;
        // the imageUrl branch registers long clicks alone. The tag stored on rootView is whichever
        // URL was loaded.
        if (!TextUtils.isEmpty(item.imgUrl)) {
            Glide.with(mContext).load(item.imgUrl)
                    .apply(requestOptions)
                    .into((ImageView) helper.getView(2131230902));
            helper.addOnLongClickListener(R.id.rootView);
            helper.addOnClickListener(R.id.rootView);
            helper.setTag(R.id.rootView, item.imgUrl);
        } else {
            Glide.with(mContext).load(item.imageUrl)
                    .apply(requestOptions)
                    .into((ImageView) helper.getView(2131230902));
            helper.addOnLongClickListener(R.id.rootView);
            helper.setTag(R.id.rootView, item.imageUrl);
        }
    }

}
