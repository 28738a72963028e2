/*
 * Shows SurfaceContentBean items as cards with a type name and a square image about half the
 * screen wide, loaded with rounded corners. The image's container is registered for both click and
 * long-click and carries imgUrl as its tag, so either handler can tell which image was pressed.
 */
package com.quarato.norvaren.adapter;

import com.bumptech.glide.request.RequestOptions;

import util.ScreenUtil;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarato.norvaren.R;
import com.quarato.norvaren.model.SurfaceContentBean;

import com.bumptech.glide.Glide;

import java.util.List;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class SurfaceContentAdapter extends BaseQuickAdapter<SurfaceContentBean, BaseViewHolder> {

    /**
     * Set from the constructor argument. Declared here, it hides the base adapter's context field,
     * so the size calculation and the Glide calls use this one.
     */
    public Context mContext;
    public RequestOptions imageOptions;
    public int imageWidth;

    public SurfaceContentAdapter(Context context, @Nullable List<SurfaceContentBean> data) {
        super(R.layout.item_recycler_surface_content, data);
        mContext = context;
        // Half the screen width minus 60 dp. On a 1080 px screen where 60 dp converts to 180 px,
        // each image is 540 − 180 = 360 px square.
        imageWidth = ScreenUtil.getScreenWidth(mContext) / 2 - ScreenUtil.dip2px(mContext, 60.0F);
        imageOptions = RequestOptions.bitmapTransform(new RoundedCorners(10)).placeholder(2131034262);
    }

    @Override
    public void convert(BaseViewHolder bh, SurfaceContentBean item) {

        if (!TextUtils.isEmpty(item.typeName)) {
            bh.setText(R.id.type_name, item.typeName);
        }
        if (!TextUtils.isEmpty(item.imgUrl)) {
            ImageView image = bh.getView(2131230902);
            // New LinearLayout params of imageWidth by imageWidth replace the view's own, which
            // assumes the image sits inside a LinearLayout.
            image.setLayoutParams(new LinearLayout.LayoutParams(imageWidth, imageWidth));
            Glide.with(mContext).load(item.imgUrl).apply(imageOptions).into(image);
        }
        bh.addOnLongClickListener(2131230987);
        bh.addOnClickListener(2131230987);
        // The tag is written even when imgUrl is empty, so a click handler may read an empty or
        // null URL.
        bh.setTag(2131230987, item.imgUrl);
    }
}
