/*
 * Drives a multi-section home list in which each item is one of three layouts: a banner carousel,
 * a list of text entries with more and play buttons, or a two-column video grid.
 * FMHomeItemTypeDelegate maps items to types 1 to 3, and convert builds each section, creating new
 * nested adapters per bind for types 2 and 3. Sizes derived from the screen width and the shared
 * Glide options are read by the grid adapter and exposed through static accessors. Taps go to
 * listener objects constructed with this adapter.
 */
package com.quarato.norvaren.adapter;

import banner.BannerImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import app.norvaren.listeners.FMHomeBannerListener;
import app.norvaren.listeners.FMHomeItemClickListener;
import app.norvaren.listeners.FMHomeItemTypeDelegate;
import app.norvaren.listeners.FMHomeVideoClickListener;

import util.ScreenUtil;

import widget.SpaceItemDecoration;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarato.norvaren.R;
import com.quarato.norvaren.model.BannerBean;
import com.quarato.norvaren.model.FMHomeItemBean;
import com.quarato.norvaren.model.FMItemBean;
import com.quarato.norvaren.model.HomeListItemBean;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

public class FMHomeAdapter extends BaseQuickAdapter<FMHomeItemBean, BaseViewHolder> {

    public RequestOptions requestOptions;
    /**
     * Hides the base adapter's Context field with the activity type, so getHostActivity can hand
     * out a SupportActivity.
     */
    public SupportActivity mContext;
    public int screenWidth, screenHeight, imageHeight, itemWidth;
    public int pageOffset = 0;

    public FMHomeAdapter(@Nullable SupportActivity context, @Nullable List<FMHomeItemBean> data) {
        super(data);
        this.mContext = context;
        setMultiTypeDelegate(new FMHomeItemTypeDelegate(this));
        screenWidth = ScreenUtil.getScreenWidth(mContext);
        screenHeight = ScreenUtil.getScreenHeight(mContext);
        // The banner height is two fifths of the screen width, so a 1080 px screen gives 432 px.
        imageHeight = screenWidth * 2 / 5;
        int gridSpanCount = 2;
        // Each grid cell gets half the width left after 60 dp, converted by ScreenUtil.dip2px. At
        // 1080 px and a density of 3 that is (1080 - 180) / 2 = 450 px.
        itemWidth = (screenWidth -
                ScreenUtil.dip2px(context, 60.0F)) / gridSpanCount;
        // These type numbers must match what FMHomeItemTypeDelegate returns, and the switch in
        // convert uses the same 1, 2 and 3.
        getMultiTypeDelegate().registerItemType(1, R.layout.item_categories)
                .registerItemType(2, 2131427366)
                .registerItemType(3, R.layout.item_choices);
        requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(12))
                .placeholder(2131034262);
    }

    @Override
    public void convert(BaseViewHolder helper, FMHomeItemBean item) {
        switch (helper.getItemViewType()) {
            case 1:
                // A type 1 row without banners is left as inflated, with no images set.
                if (item.bannerList != null && item.bannerList.size() > 0) {
                    setupBanner(helper, item);
                }
                break;
            case 2:
                helper.addOnClickListener(R.id.fm_recommend_more);
                helper.addOnClickListener(R.id.fm_activity_more);
                helper.addOnClickListener(R.id.fm_play);
                // A new FMListItemAdapter and layout manager are set on every bind, so a recycled
                // row always shows this item's fmItemBeans.
                RecyclerView homeLessonListView = helper.getView(R.id.recy_layout);
                LinearLayoutManager linearlayoutmanager = new LinearLayoutManager(mContext);
                linearlayoutmanager.setOrientation(LinearLayoutManager.VERTICAL);
                homeLessonListView.setLayoutManager(linearlayoutmanager);
                FMListItemAdapter homeListItemAdapter = new FMListItemAdapter(item.fmItemBeans);
                homeLessonListView.setAdapter(homeListItemAdapter);
                homeListItemAdapter.setOnItemClickListener(new FMHomeItemClickListener(this));
                break;
            case 3:
                helper.setText(R.id.home_choices_textView, "精选视频");
                helper.addOnClickListener(R.id.fname_fs);
                // The section title is also stored under a keyed tag on fname_fs, next to its
                // click registration, so the title can be read from the clicked view.
                helper.setTag(R.id.fname_fs, 2131230800, "精选视频");
                helper.addOnClickListener(R.id.fm_video_more);
                RecyclerView recyclerView = helper.getView(R.id.home_smartlearn_list);
                LinearLayoutManager layoutmanager = new GridLayoutManager(mContext, 2);
                // Recycled rows keep their decorations, so the old spacing decoration is removed
                // first. Without this, each rebind would stack another SpaceItemDecoration and
                // widen the gaps.
                if (recyclerView.getItemDecorationCount() > 0) {
                    recyclerView.removeItemDecorationAt(0);
                }
                recyclerView.addItemDecoration(new SpaceItemDecoration(2, 15, false));
                layoutmanager.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(layoutmanager);
                BaseQuickAdapter videoAdapter = new GridListItemAdapter(item.videos);
                recyclerView.setAdapter(videoAdapter);
                videoAdapter.setOnItemClickListener(new FMHomeVideoClickListener(this));
                break;
        }
    }

    /**
     * 创建广告
     */
    private void setupBanner(BaseViewHolder holder, FMHomeItemBean bean) {
        // Repeats the caller's null and empty check, so the method also returns early when called
        // with no banners.
        List<BannerBean> bannerBeans = bean.bannerList;
        if (bannerBeans == null || bannerBeans.size() == 0) {
            return;
        }
        Banner banner = holder.getView(R.id.banner);
        banner.setLayoutParams(new FrameLayout.LayoutParams(screenWidth, imageHeight));
        banner.setImageLoader(new BannerImageLoader());
        List<String> bannerImages = new ArrayList<>();
        // Only the picUrl of each BannerBean goes to the carousel. The full list goes to
        // FMHomeBannerListener so that a click position maps back to its bean.
        for (int i = 0; i < bannerBeans.size(); i++) {
            bannerImages.add(bannerBeans.get(i).picUrl);
        }
        banner.setImages(bannerImages);
        banner.start();
        banner.setDelayTime(6000);
        banner.setOnBannerListener(new FMHomeBannerListener(this, bannerBeans));
    }

    public void setListener(BannerClickListener listener) {
        this.listener = listener;
    }

    /**
     * Stays null until setListener is called, and getListener returns it as it is.
     */
    public BannerClickListener listener;

    public class FMListItemAdapter extends BaseQuickAdapter<FMItemBean, BaseViewHolder> {

        public FMListItemAdapter(@Nullable List<FMItemBean> data) {
            super(R.layout.item_fm_list, data);
        }

        @Override
        public void convert(BaseViewHolder helper, FMItemBean item) {
            if (!TextUtils.isEmpty(item.title)) {
                helper.setText(2131231277, item.title);
            }
            // The entry id is attached as a tag so it can be read back from the row view.
            helper.setTag(2131231002, item.id);
        }
    }

    public class GridListItemAdapter extends BaseQuickAdapter<HomeListItemBean, BaseViewHolder> {

        public GridListItemAdapter(@Nullable List<HomeListItemBean> data) {
            super(R.layout.item_gridlist_layout, data);
        }

        @Override
        public void convert(BaseViewHolder helper, HomeListItemBean item) {
            ImageView lPic = helper.getView(2131230902);
            Glide.with(mContext).load(item.picUrl)
                    .apply(requestOptions).into(lPic);
            // The height follows a 1.67 width-to-height ratio, so a 450 px cell becomes (int)(450
            // / 1.67) = 269 px.
            lPic.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, (int) (itemWidth / 1.67)));
            helper.setText(2131231191, item.title);
            helper.setTag(2131231002, item.videoLink);
        }
    }

    public interface BannerClickListener {
        void onBannerClick(int position, BannerBean bean);
    }

    /**
     * These static accessors return the adapter's fields unchanged, which lets classes that hold
     * only an instance read them.
     */
    public static RequestOptions getRequestOptions(FMHomeAdapter adapter) {
        return adapter.requestOptions;
    }

    public static int getItemWidth(FMHomeAdapter adapter) {
        return adapter.itemWidth;
    }

    public static SupportActivity getHostActivity(FMHomeAdapter adapter) {
        return adapter.mContext;
    }

    public static BannerClickListener getListener(FMHomeAdapter adapter) {
        return adapter.listener;
    }
}
