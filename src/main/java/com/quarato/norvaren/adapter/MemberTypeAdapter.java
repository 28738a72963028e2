/*
 * Shows membership plans as selectable boxes, drawing the selected box with the pressed background
 * and the rest with the normal one. Selection is held in selectedFlags, keyed by adapter position,
 * alongside selectedPosition. setSelected swaps the two flags and redraws the list. Each box also
 * gets a badge label chosen by its position.
 */
package com.quarato.norvaren.adapter;

import android.support.annotation.Nullable;
import android.util.SparseBooleanArray;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarato.norvaren.R;
import com.quarato.norvaren.model.MemberListBean;

import java.util.List;

/**
 * Membership plan list with one selected entry. resetSelection must run before the first bind,
 * because convert reads selectedFlags and that is null until then.
 */
public class MemberTypeAdapter extends BaseQuickAdapter<MemberListBean, BaseViewHolder> {

    public List<MemberListBean> beans;
    /**
     * The position currently flagged true. It starts at 0, matching the flag that resetSelection
     * sets.
     */
    public int selectedPosition = 0;
    public SparseBooleanArray selectedFlags;

    public MemberTypeAdapter(@Nullable List<MemberListBean> data) {
        super(R.layout.item_member_box, data);
        // beans keeps the list the adapter was built with, and resetSelection sizes its flags from
        // it.
        beans = data;
    }

    @Override
    public void convert(BaseViewHolder helper, MemberListBean item) {
        RelativeLayout relativeLayout = helper.getView(R.id.item_member_box);
        // A position missing from selectedFlags reads as false, so rows beyond the list that
        // resetSelection saw draw as unselected.
        if (selectedFlags.get(helper.getAdapterPosition())) {
            relativeLayout.setBackgroundResource(R.drawable.yfacee_member_box_bg_press);
        } else {
            relativeLayout.setBackgroundResource(R.drawable.yfacee_member_box_bg_normal);
        }
        helper.setText(R.id.indate, item.title);
        // Appending "" turns the price into text, so the CharSequence overload of setText is used
        // and never the one taking a string resource id.
        helper.setText(R.id.indate_price, item.price + "");
        helper.setText(2131231236, item.remark);
        // Positions 1 and 2 get their own badges, while 0 and every position from 3 on share the
        // same badge.
        if (helper.getAdapterPosition() == 0) {
            helper.setText(R.id.mIcon, "限时");
        } else if (helper.getAdapterPosition() == 1) {
            helper.setText(R.id.mIcon, "推荐");
        } else if (helper.getAdapterPosition() == 2) {
            helper.setText(R.id.mIcon, "特惠");
        }else{
            helper.setText(R.id.mIcon, "限时");
        }


    }

    /**
     * 拼接标题与有效期单位
     */
    private String buildTitle(MemberListBean item) {
        StringBuffer titleStr = new StringBuffer(item.title);
        switch (item.indateUnit) {
            case 1:
                titleStr.append(item.indate);
                titleStr.append("(");
                titleStr.append("天");
                titleStr.append(")");
                break;
            case 2:
                titleStr.append(item.indate);
                titleStr.append("(");
                titleStr.append("月");
                titleStr.append(")");
                break;
            case 3:
                titleStr.append(item.indate);
                titleStr.append("(");
                titleStr.append("年");
                titleStr.append(")");
                break;
        }
        return titleStr.toString();
    }

    /**
     * Choosing the current position does nothing. Otherwise, with 0 selected, setSelected(2) sets
     * flag 2 true and flag 0 false, refreshes every row, and then records 2 as selectedPosition.
     */
    public void setSelected(int position) {
        if (position != selectedPosition) {
            selectedFlags.put(position, true);
            selectedFlags.put(selectedPosition, false);
            notifyDataSetChanged();
            selectedPosition = position;
        }
    }

    /**
     * Rebuilds the flags from beans with only index 0 selected. append fits here because the keys
     * are added in ascending order.
     */
    public void resetSelection() {
        selectedFlags = new SparseBooleanArray(beans.size());
        for (int i = 0; i < beans.size(); i++) {
            if (i == 0) {
                selectedFlags.append(i, true);
            } else {
                selectedFlags.append(i, false);
            }
        }
    }
}
