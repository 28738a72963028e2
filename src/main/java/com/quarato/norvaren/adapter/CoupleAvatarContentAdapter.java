/*
 * Binds AvatarBean items into item_couple_avatar: each image is made square at a quarter of the
 * given width, loaded by Glide over a placeholder colour, tagged with its URL, and registered for
 * long presses.
 */
package com.quarato.norvaren.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarato.norvaren.R;
import com.quarato.norvaren.model.AvatarBean;

import java.util.List;

/**
 * Square avatars, four to a row of the screen width. Each picture carries its URL as the tag and
 * reports a long press.
 */
public class CoupleAvatarContentAdapter extends BaseQuickAdapter<AvatarBean, BaseViewHolder> {
    public int itemWidth;

    public CoupleAvatarContentAdapter(List<AvatarBean> data, int screenWidth) {
        super(R.layout.item_couple_avatar, data);
        // Integer division means a 1082-pixel width gives 270-pixel cells, with 2 pixels left
        // over.
        itemWidth = screenWidth / 4;
    }

    @Override
    public void convert(BaseViewHolder helper, AvatarBean item) {
        ImageView image = helper.getView(R.id.item_image);
        // LinearLayout.LayoutParams requires the image's parent in item_couple_avatar to be a
        // LinearLayout; the size is set again on every bind.
        image.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, itemWidth));
        Glide.with(mContext).load(item.imgUrl)
                .apply(new RequestOptions().placeholder(R.color.image_placeholder))
                .into(image);
        helper.addOnLongClickListener(R.id.item_image);
        // The long-press handler casts this tag to String, so it must stay the plain URL string.
        helper.setTag(R.id.item_image, item.imgUrl);
    }
}
