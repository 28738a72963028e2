/*
 * Binds a multi-type article feed of HomeItemBean rows, using the type constants on
 * ArticleTeachCourseFourFragment to choose each row's layout. Banner rows read the adapter's
 * shared banners list instead of the item, so that list must be filled before the row binds. Entry
 * and article rows read listItemBean, and question rows read questionTimeBean. Clickable children
 * are registered with addOnClickListener, so the adapter's child-click listener receives those
 * taps.
 */
package com.quarato.norvaren.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarato.norvaren.R;
import com.quarato.norvaren.fragment.ArticleTeachCourseFourFragment;
import com.quarato.norvaren.model.BannerBean;
import com.quarato.norvaren.model.HomeItemBean;
import com.quarato.norvaren.model.HomeListItemBean;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import app.norvaren.listeners.ArticleTeachBannerListener;
import banner.BannerImageLoader;

/**
 * Rows of the article feed: banner, long-image intro, list entries, questions and liked articles.
 */
public class ArticleTeachCoursesAdapter extends BaseMultiItemQuickAdapter<HomeItemBean, BaseViewHolder> {

    /**
     * Filled from outside and read only when a banner row binds; later changes show up only after
     * that row is bound again.
     */
    public List<BannerBean> banners = new ArrayList<>();

    public ArticleTeachCoursesAdapter(List<HomeItemBean> data) {
        super(data);
        addItemType(ArticleTeachCourseFourFragment.TYPE_BANNER, R.layout.item_article_banner);
        addItemType(ArticleTeachCourseFourFragment.TYPE_LONG_IMAGE, R.layout.item_article_long_image);
        addItemType(ArticleTeachCourseFourFragment.TYPE_ENTRY, R.layout.item_article_entry);
        addItemType(ArticleTeachCourseFourFragment.TYPE_QUESTION, R.layout.item_article_question);
        addItemType(ArticleTeachCourseFourFragment.TYPE_ARTICLE, R.layout.item_article_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeItemBean item) {
        switch (item.getItemType()) {
            case ArticleTeachCourseFourFragment.TYPE_BANNER:
                // URLs are collected in banner order, so image index i and banners[i] match for
                // the click listener that receives the same list.
                List<String> images = new ArrayList<>();
                for (BannerBean banner : banners) {
                    images.add(banner.picUrl);
                }
                Banner banner = helper.getView(R.id.banner);
                banner.setImageLoader(new BannerImageLoader());
                banner.setImages(images);
                banner.setOnBannerListener(new ArticleTeachBannerListener(this, banners));
                // start() runs on every bind, so a rebound banner restarts with the current images
                // and listener.
                banner.start();
                break;
            case ArticleTeachCourseFourFragment.TYPE_LONG_IMAGE:
                // Only the click is registered here; no image or text is bound for this row.
                helper.addOnClickListener(R.id.iv_long_image);
                break;
            case ArticleTeachCourseFourFragment.TYPE_ENTRY:
                helper.setText(R.id.item_root_type, item.listItemBean.title);
                // The title is also stored as the tag, so a click handler can read it from the
                // view.
                helper.setTag(R.id.item_root_type, item.listItemBean.title);
                break;
            case ArticleTeachCourseFourFragment.TYPE_QUESTION:
                helper.setText(R.id.question_title, item.questionTimeBean.title);
                helper.setText(R.id.question_remark, item.questionTimeBean.remark);
                break;
            case ArticleTeachCourseFourFragment.TYPE_ARTICLE:
                HomeListItemBean article = item.listItemBean;
                helper.setText(R.id.item_title, article.title);
                // Appending to an empty string turns the count into text; passing an int to
                // setText would be read as a string resource id.
                helper.setText(R.id.like_count, article.like + "");
                helper.setImageResource(R.id.item_like_image, article.likeStatus == 1 ? R.drawable.like_true : R.drawable.like_false);
                helper.setTag(R.id.pr_item_root_item, article.picUrl);
                // The id is stored as an Integer under the key R.id.id_bean_cover, next to the URL
                // stored as the plain tag of the same view.
                helper.setTag(R.id.pr_item_root_item, R.id.id_bean_cover, Integer.valueOf(article.id));
                helper.addOnClickListener(R.id.item_root);
                // Glide loads into item_image on every bind, replacing any earlier request aimed
                // at that recycled view.
                Glide.with(mContext).load(article.picUrl).into((ImageView) helper.getView(R.id.item_image));
                break;
        }
    }
}
