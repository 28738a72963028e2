/*
 * Lists VideoItemBean rows with a title, like count, VIP view, like icon and a Glide-loaded cover
 * with rounded corners. One child view is registered for clicks, which go to the host's
 * child-click listener.
 */
package com.quarato.norvaren.adapter;

import com.bumptech.glide.request.RequestOptions;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarato.norvaren.R;
import com.quarato.norvaren.model.VideoItemBean;

import com.bumptech.glide.Glide;

import java.util.List;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class VideoListAdapter extends BaseQuickAdapter<VideoItemBean, BaseViewHolder> {

    public RequestOptions imageOptions;

    public VideoListAdapter(@Nullable List<VideoItemBean> data) {
        super(R.layout.list_recycler_video, data);
        imageOptions = RequestOptions.bitmapTransform(new RoundedCorners(10)).placeholder(2131034262);
    }

    @Override
    public void convert(BaseViewHolder bh, VideoItemBean item) {
        bh.setText(2131231274, item.title);
        // Concatenating with "" shows the count as text; for example, 35 becomes "35".
        bh.setText(2131231185, item.like + "");
        // showVip 1 makes the VIP view visible; any other value sets it to GONE.
        if (item.showVip == 1) {
            bh.setGone(2131231195, true);
        } else {
            bh.setGone(2131231195, false);
        }
        // Both branches set an icon: likeStatus 1 gives like_true and every other value gives
        // like_true_pink. A recycled row therefore never keeps a stale icon.
        if (item.likeStatus == 1) {
            bh.setImageResource(R.id.item_like_image, R.drawable.like_true);
        } else {
            bh.setImageResource(R.id.item_like_image, R.drawable.like_true_pink);
        }
        // The cover uses the options built once in the constructor: 10-pixel corners over a
        // placeholder.
        Glide.with(mContext).load(item.picUrl).apply(imageOptions).into((ImageView) bh.getView(2131230926));

        bh.addOnClickListener(2131230977);
    }
}
