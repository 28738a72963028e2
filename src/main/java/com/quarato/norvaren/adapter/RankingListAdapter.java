/*
 * Fills ranking rows with an order number from the holder's adapter position, the name, an
 * optional tag prefixed with "| " and a hot icon when searchHot is 1. The whole RankingItemBean is
 * stored as a view tag, so code reading that tag gets the item.
 */
package com.quarato.norvaren.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarato.norvaren.R;
import com.quarato.norvaren.model.RankingItemBean;

import java.util.List;

public class RankingListAdapter extends BaseQuickAdapter<RankingItemBean, BaseViewHolder> {

    public RankingListAdapter(@Nullable List<RankingItemBean> data) {
        super(R.layout.item_recycler_ranking, data);
    }

    @Override
    public void convert(BaseViewHolder bh, RankingItemBean item) {
        // The order text is the adapter position itself, so the row at position 0 shows "0".
        bh.setText(R.id.item_order, bh.getAdapterPosition() + "");
        bh.setText(2131231262, item.name);
        if (!TextUtils.isEmpty(item.subName)) {
            bh.setText(R.id.item_tag, "| " + item.subName);
            // In this library setGone(id, true) makes the view visible and false makes it GONE, so
            // the tag only takes space when subName has text.
            bh.setGone(R.id.item_tag, true);
        } else {
            bh.setGone(R.id.item_tag, false);
        }
        if (item.searchHot == 1) {
            bh.setImageResource(R.id.item_hot, R.drawable.ranking_hot1);
        } else {
            // Resource 0 clears the image, so a recycled row drops a hot icon left by an earlier
            // item.
            bh.setImageResource(R.id.item_hot, 0);
        }
        // The item is stored under its own tag key, so a handler holding that view can read the
        // RankingItemBean directly.
        bh.setTag(2131231082, item);
    }
}
