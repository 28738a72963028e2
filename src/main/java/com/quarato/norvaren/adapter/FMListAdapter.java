/*
 * Binds course entries to a lesson row showing a cover image, loaded with Glide using 26-pixel
 * rounded corners, plus the title, author and study count.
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
import com.quarato.norvaren.model.CousersListBean;

import java.util.List;

public class FMListAdapter extends BaseQuickAdapter<CousersListBean, BaseViewHolder> {

    public FMListAdapter(@Nullable List<CousersListBean> data) {
        super(R.layout.item_lesson, data);
        // requestOptions has no initializer, so this one assignment is its only value, and every
        // row bind reuses it.
        requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(26))
                .placeholder(2131034262);
    }

    public int selectedPosition = 0;
    public RequestOptions requestOptions ;

    @Override
    public void convert(BaseViewHolder helper, CousersListBean item) {
        // bannerUrl is the image source for each row's cover.
        Glide.with(mContext).load(item.bannerUrl)
                .apply(requestOptions)
                .into((ImageView) helper.getView(2131230880));
        helper.setText(2131231263, item.title);
        helper.setText(R.id.lesson_teacher, item.author);
        helper.setText(R.id.video_num, item.studyNum);
    }


}
