package com.quarato.norvaren.adapter;

import Eb.g_2;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarato.norvaren.R;
import com.quarato.norvaren.model.VideoItemBean;

import hb.d_2;

import java.util.List;

import vb.z_2;

/**
 * One video card: title, like count, VIP badge, like icon and cover picture.
 */
public class VideoListAdapter extends BaseQuickAdapter<VideoItemBean, BaseViewHolder> {

    public g_2 imageOptions;

    public VideoListAdapter(@Nullable List<VideoItemBean> data) {
        super(R.layout.list_recycler_video, data);
        // The image options are built once and shared by every row.
        imageOptions = g_2.a(new z_2(10)).h(2131034262);
    }

    @Override
    public void convert(BaseViewHolder bh, VideoItemBean item) {
        bh.setText(2131231274, item.title);
        // Appending "" turns the int into text rather than a string resource id.
        bh.setText(2131231185, item.like + "");
        // showVip 1 shows the badge; any other value hides it with GONE.
        if (item.showVip == 1) {
            bh.setGone(2131231195, true);
        } else {
            bh.setGone(2131231195, false);
        }
        // likeStatus 1 shows like_true; every other value shows like_true_pink.
        if (item.likeStatus == 1) {
            bh.setImageResource(R.id.item_like_image, R.drawable.like_true);
        } else {
            bh.setImageResource(R.id.item_like_image, R.drawable.like_true_pink);
        }
        d_2.f(mContext).load(item.picUrl).a(imageOptions).a((ImageView) bh.getView(2131230926));

        bh.addOnClickListener(2131230977);
    }
}
