/*
 * Binds a two-type video course feed. A type 1 row reads listItemBean; a type 2 row reads up to
 * three HomeListItemBean cells from gridItemBean. Every picture goes through bindPicture, which
 * loads it with Glide and stores its URL, its index and the bean as tags on the view that receives
 * clicks. The PICTURES and LIKES arrays pair each cell's frame with its like label by index.
 */
package com.quarato.norvaren.adapter;

import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarato.norvaren.R;
import com.quarato.norvaren.model.HomeItemBean;
import com.quarato.norvaren.model.HomeListItemBean;

import java.util.List;

/**
 * Video course feed: type 1 is one picture with its long-image intro, type 2 a row of three
 * pictures with their likes. Each picture (its frame, in a row) carries its path, index and item for the preview.
 */
public class VideoTeachCoursesAdapter extends BaseMultiItemQuickAdapter<HomeItemBean, BaseViewHolder> {

    /**
     * Index i of PICTURES and LIKES belongs to the same cell, so the two arrays must keep the same
     * length and order.
     */
    private static final int[] PICTURES = {R.id.cell_first_picture, R.id.cell_second_picture, R.id.cell_third_picture};
    private static final int[] LIKES = {R.id.cell_first_like, R.id.cell_second_like, R.id.cell_third_like};

    public RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(10)).placeholder(R.color.image_placeholder);

    public VideoTeachCoursesAdapter(@Nullable List<HomeItemBean> data) {
        super(data);
        addItemType(1, R.layout.item_video_course_single);
        addItemType(2, R.layout.item_video_course_grid);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeItemBean item) {
        if (item.getItemType() == 1) {
            // The single row tags course_row with index 0, so click handlers find the same tag
            // keys as on grid cells.
            bindPicture(helper, R.id.course_row, helper.getView(R.id.item_image), item.listItemBean, 0);
            helper.setText(R.id.item_title, item.listItemBean.title);
            helper.addOnClickListener(R.id.long_image_intro);
            return;
        }
        // The loop stops at three, so any beans beyond the third are never shown; with two beans,
        // cells 0 and 1 are bound and cell 2 is hidden.
        for (int i = 0; i < 3; i++) {
            // a short row leaves its last cells empty and untouchable
            boolean filled = i < item.gridItemBean.gridItemBeans.size();
            // Visibility is set on every bind, so a recycled row that once showed three cells
            // hides the spare ones again.
            helper.setVisible(PICTURES[i], filled).setVisible(LIKES[i], filled);
            if (!filled) {
                continue;
            }
            HomeListItemBean bean = item.gridItemBean.gridItemBeans.get(i);
            // The image is taken as the frame's first child, so each picture cell's layout must
            // hold its ImageView at index 0.
            bindPicture(helper, PICTURES[i], (ImageView) ((ViewGroup) helper.getView(PICTURES[i])).getChildAt(0), bean, i);
            // The label joins a status prefix with the count; for example, a like status of 1 and
            // 12 likes shows "已赞 12".
            helper.setText(LIKES[i], (bean.likeStatus == 1 ? "已赞 " : "赞 ") + bean.like);
            // The frame and the like label both report clicks, so the handler tells them apart by
            // view id.
            helper.addOnClickListener(PICTURES[i], LIKES[i]);
        }
    }

    private void bindPicture(BaseViewHolder helper, int tagged, ImageView image, HomeListItemBean bean, int index) {
        Glide.with(mContext).load(bean.picUrl).apply(requestOptions).into(image);
        helper.setTag(tagged, bean.picUrl);
        // The index and the bean go under their own keys, so the plain tag stays free for the URL.
        helper.setTag(tagged, R.id.tag_picture_index, index);
        helper.setTag(tagged, R.id.tag_picture_item, bean);
    }
}
