/*
 * Lists ClassifyBean titles and colours the row at selectedPosition with menu_selected and every
 * other row with menu_normal.
 */
package com.quarato.norvaren.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarato.norvaren.R;
import com.quarato.norvaren.model.ClassifyBean;

import java.util.List;

/**
 * A list of categories; the selected one is highlighted. The first is selected at the start.
 */
public class CoupleAvatarMenuAdapter extends BaseQuickAdapter<ClassifyBean, BaseViewHolder> {
    /**
     * As an int field it defaults to 0; a value beyond the list end leaves every row
     * unhighlighted.
     */
    public int selectedPosition;

    public CoupleAvatarMenuAdapter(List<ClassifyBean> data) {
        super(R.layout.item_picture_menu, data);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full refresh rebinds every row, which clears the old highlight and draws the new one
        // in one pass.
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, ClassifyBean item) {
        helper.setText(R.id.item_title, item.title);
        // The comparison uses the holder's layout position, so the highlight follows the row's
        // current place in the list.
        helper.setBackgroundRes(R.id.item_title, helper.getLayoutPosition() == selectedPosition
                ? R.color.menu_selected : R.color.menu_normal);
    }
}
