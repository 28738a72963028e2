/*
 * Sets up a two-type home list: type 1 uses the categories layout and type 2 uses a second layout
 * id. It also prepares 10-pixel rounded Glide options and a banner height derived from the screen
 * width.
 */
package com.quarato.norvaren.adapter;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import util.ScreenUtil;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarato.norvaren.R;
import com.quarato.norvaren.fragment.HomeFragment;
import com.quarato.norvaren.model.HomeItemBean;

import java.util.List;

public class HomeAdapter extends BaseMultiItemQuickAdapter<HomeItemBean, BaseViewHolder> {

    public HomeFragment fragment;
    public RequestOptions requestOptions;
    public int screenWidth, imageHeight;

    public HomeAdapter(HomeFragment fragment, List<HomeItemBean> data) {
        super(data);
        this.fragment = fragment;
        // BaseMultiItemQuickAdapter picks the layout registered here for each HomeItemBean's item
        // type.
        addItemType(1, R.layout.item_categories);
        addItemType(2, 2131427451);
        requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(10))
                .placeholder(2131034262);
        screenWidth = ScreenUtil.getScreenWidth(fragment.getActivity());
        // Two fifths of the screen width, so a 1080 px screen gives 432 px.
        imageHeight = screenWidth * 2 / 5;
    }

    @Override
    public void convert(BaseViewHolder helper, HomeItemBean item) {
        helper.getItemViewType();
    }

    private void setupBanner(BaseViewHolder holder, HomeItemBean bean) {
    }

}
