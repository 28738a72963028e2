/*
 * Renders a page of phrase categories as three kinds of section: a banner carousel, a search row,
 * and category cards that each hold a three-column grid of child names.
 * HomeVerbalTrickItemTypeDelegate assigns types 1 to 3, and convert builds each section, creating
 * a new child adapter on each bind. Banner and child taps are handled by listener objects built
 * with this adapter. A VerbalTrickListener set through setListener is exposed by the static
 * getListener.
 */
package com.quarato.norvaren.adapter;

import banner.BannerImageLoader;

import app.norvaren.listeners.HomeVerbalTrickBannerListener;
import app.norvaren.listeners.HomeVerbalTrickChildClickListener;
import app.norvaren.listeners.HomeVerbalTrickItemTypeDelegate;

import util.DateUtils;
import util.ScreenUtil;
import util.SpHelper;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarato.norvaren.R;
import com.quarato.norvaren.model.BannerBean;
import com.quarato.norvaren.model.VerbalTrickItemBean;
import com.quarato.norvaren.model.VerbalTrickPageBean;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

public class HomeVerbalTrickAdapter extends BaseQuickAdapter<VerbalTrickItemBean, BaseViewHolder> {

    public int imageHeight;
    public int itemWidth;
    public SupportActivity mContext;

    public HomeVerbalTrickAdapter(@Nullable SupportActivity context, @Nullable List<VerbalTrickItemBean> data) {
        super(data);
        mContext = context;
        setMultiTypeDelegate(new HomeVerbalTrickItemTypeDelegate(this));
        // Here itemWidth is the full screen width, not a grid cell. The banner uses it with
        // imageHeight, which is two fifths of it, so 1080 px gives 432 px.
        itemWidth = ScreenUtil.getScreenWidth(context);
        imageHeight = itemWidth * 2 / 5;
        // These registered type numbers must match those returned by
        // HomeVerbalTrickItemTypeDelegate and the cases in convert.
        getMultiTypeDelegate()
                .registerItemType(1, 2131427384)
                .registerItemType(2, R.layout.item_search)
                .registerItemType(3, R.layout.item_homecart);
    }

    @Override
    public void convert(BaseViewHolder helper, VerbalTrickItemBean item) {
        switch (helper.getItemViewType()) {
            case 1:
                if (item.bannerList != null && item.bannerList.size() > 0) {
                    setupBanner(helper, item);
                }
                break;
            case 2:
                // This row only gets a click target and a hint; it holds no search logic of its
                // own.
                helper.addOnClickListener(2131231103);
                TextView searchEt = helper.getView(2131230828);
                searchEt.setHint("请输入妹子说的话搜索聊天话术");
                break;
            case 3:
                helper.setText(2131231262, item.verbalTrickCategorys.name);
                helper.setText(2131231236, item.verbalTrickCategorys.remark);
                // Only the card at adapter position 2 shows the update count. Every other card
                // clears update_tips, so a recycled row does not keep an earlier message.
                if (helper.getAdapterPosition() == 2) {
                    // The count is cached in SpHelper under today's formatted date, so repeated
                    // binds on the same day show the same number. A new date starts with no stored
                    // value.
                    int num = (int) SpHelper.get(mContext, DateUtils.format("yyyy-MM-dd"), 0);
                    if (num == 0) {
                        // A stored 0 means there is no value yet for today. A new one comes from
                        // Math.random() * 500 + 500, which truncates to 500 through 999; for
                        // example, 0.25 gives 625.
                        num = (int) (Math.random() * 500 + 500);
                        SpHelper.put(mContext, DateUtils.format("yyyy-MM-dd"), num);
                    }
                    helper.setText(R.id.update_tips, "昨日更新话术" + num + "条");
                } else {
                    helper.setText(R.id.update_tips, "");
                }
                RecyclerView recyclerView = helper.getView(R.id.recy_list);
                LinearLayoutManager linearlayoutmanager = new GridLayoutManager(mContext, 3);
                linearlayoutmanager.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(linearlayoutmanager);
                // The same childs list goes to the grid adapter and to the click listener, so a
                // clicked position indexes the child that was shown.
                List<VerbalTrickPageBean.CategoryChild> childs = item.verbalTrickCategorys.childs;
                VerbalTrickItemAdapter itemAdapter = new VerbalTrickItemAdapter(childs);
                recyclerView.setAdapter(itemAdapter);
                itemAdapter.setOnItemChildClickListener(new HomeVerbalTrickChildClickListener(this, childs));
                break;
        }
    }

    /**
     * Returns early when there are no banners. The carousel gets only picUrl values, while the
     * listener keeps the full bean list for mapping clicks.
     */
    private void setupBanner(BaseViewHolder holder, VerbalTrickItemBean bean) {
        List<BannerBean> bannerBeans = bean.bannerList;
        if (bannerBeans == null || bannerBeans.size() == 0) {
            return;
        }
        Banner banner = holder.getView(R.id.banner);
        banner.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, imageHeight));
        banner.setImageLoader(new BannerImageLoader());
        List<String> bannerImages = new ArrayList<>();
        for (int i = 0; i < bannerBeans.size(); i++) {
            bannerImages.add(bannerBeans.get(i).picUrl);
        }
        banner.setImages(bannerImages);
        banner.start();
        banner.setDelayTime(6000);
        banner.setOnBannerListener(new HomeVerbalTrickBannerListener(this, bannerBeans));
    }

    public void setListener(VerbalTrickListener listener) {
        this.listener = listener;
    }

    public VerbalTrickListener listener;

    public class VerbalTrickItemAdapter extends BaseQuickAdapter<VerbalTrickPageBean.CategoryChild, BaseViewHolder> {

        public VerbalTrickItemAdapter(@Nullable List<VerbalTrickPageBean.CategoryChild> data) {
            super(R.layout.item_name_layout, data);
        }

        @Override
        public void convert(BaseViewHolder helper, VerbalTrickPageBean.CategoryChild item) {
            helper.setText(R.id.verbal_name, item.name);
            // Registering the name view for child clicks routes its taps into the
            // HomeVerbalTrickChildClickListener set on this grid adapter.
            helper.addOnClickListener(R.id.verbal_name);
        }
    }

    public static VerbalTrickListener getListener(HomeVerbalTrickAdapter adapter) {
        return adapter.listener;
    }

    /**
     * Banner clicks report the position and bean. Category clicks report the clicked view, the
     * position, a title and a tag string.
     */
    public interface VerbalTrickListener {
        void onBannerClick(int position, BannerBean bean);

        void onCategoryClick(View view, int position, String titleName, String tag);
    }

}
