/*
 * Shows each MyQuestionBean as a row with its problem text, its like count and a like icon. The
 * icon is registered for child clicks, so the host's child-click listener decides what a tap does.
 */
package com.quarato.norvaren.adapter;

import com.bumptech.glide.request.RequestOptions;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarato.norvaren.R;
import com.quarato.norvaren.model.MyQuestionBean;

import java.util.List;

public class QuestionClassifyListAdapter extends BaseQuickAdapter<MyQuestionBean, BaseViewHolder> {

    public RequestOptions imageOptions;

    public QuestionClassifyListAdapter(@Nullable List<MyQuestionBean> data) {
        super(R.layout.item_recycler_common_text, data);
    }

    @Override
    public void convert(BaseViewHolder bh, MyQuestionBean item) {
        bh.setText(2131231262, item.problem);
        // Concatenating with "" makes a String, so the count is shown as text; for example, 12
        // becomes "12".
        bh.setText(2131231233, item.likeCount + "");
        bh.addOnClickListener(R.id.item_like_image);

        // Only likeStatus 1 shows the liked icon, and every other value shows the unliked one.
        // Both branches set the icon, so a recycled row does not keep an earlier item's state.
        if (item.likeStatus == 1) {
            bh.setImageResource(R.id.item_like_image, R.drawable.like_true);
        } else {
            bh.setImageResource(R.id.item_like_image, R.drawable.like_false);
        }
    }
}
