/*
 * Binds practice entries to rows showing a title, a type, a like count and a picture. Each row
 * also has a like icon that reflects the entry's like status and a view registered for clicks.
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
import com.quarato.norvaren.model.PracticeListItemBean;

import java.util.List;

public class PracticeListAdapter extends BaseQuickAdapter<PracticeListItemBean, BaseViewHolder> {

    public RequestOptions requestOptions;

    public PracticeListAdapter(@Nullable List<PracticeListItemBean> data) {
        super(R.layout.item_packicelist, data);
        requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(10))
                .placeholder(2131034262);
    }

    @Override
    public void convert(BaseViewHolder helper, PracticeListItemBean item) {
        helper.setText(2131231263, item.title);
        helper.setText(R.id.pa_type, item.type);
        // Appending "" makes the count text, so setText uses the CharSequence overload instead of
        // treating the number as a resource id.
        helper.setText(2131231202, item.like + "");
        Glide.with(mContext).load(item.picUrl)
                .apply(requestOptions)
                .into((ImageView) helper.getView(2131230902));
        // The entry id is stored as a tag so it can be read back from the row view.
        helper.setTag(2131231071, item.id);
        helper.addOnClickListener(2131230977);
        // A likeStatus of 1 shows prac_love_pr, and any other value, including 0, shows prac_love.
        // Because one of the two is always set, recycled rows never keep an earlier icon.
        if (item.likeStatus == 1) {
            helper.setImageResource(R.id.like_zan, R.drawable.prac_love_pr);
        } else {
            helper.setImageResource(R.id.like_zan, R.drawable.prac_love);
        }

    }
}
