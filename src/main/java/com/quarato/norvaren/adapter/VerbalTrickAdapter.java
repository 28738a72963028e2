/*
 * Drives a multi-type list of VerbalTrickItemBean rows. VerbalTrickItemTypeDelegate picks each
 * item's view type, the constructor maps fourteen types to layouts, and convert switches on the
 * type to fill search, category, tag, FM, video and title rows. Several types host a nested
 * RecyclerView with an inner adapter declared here. Their clicks go to listener classes built with
 * this adapter, which can reach the host listener and activity through the static getListener and
 * getHostContext. Screen sizes are computed once in the constructor, while categoryIndex and
 * gridAdapter carry state from one bind to the next.
 */
package com.quarato.norvaren.adapter;

import com.bumptech.glide.request.RequestOptions;

import app.norvaren.listeners.VerbalTrickChildClickListener;
import app.norvaren.listeners.VerbalTrickItemClickListener;
import app.norvaren.listeners.VerbalTrickItemTypeDelegate;
import app.norvaren.listeners.VerbalTrickMp3ClickListener;
import app.norvaren.listeners.VerbalTrickTagAdapter;

import util.ScreenUtil;

import widget.TrickTitleSpan;
import widget.SpaceItemDecoration;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarato.norvaren.R;
import com.quarato.norvaren.fragment.IndexFourFragment;
import com.quarato.norvaren.model.BannerBean;
import com.quarato.norvaren.model.FMItemBean;
import com.quarato.norvaren.model.HomeVerbalTypeBean;
import com.quarato.norvaren.model.VerbalTrickItemBean;
import com.quarato.norvaren.model.VerbalTrickPageBean;
import com.example.library.AutoFlowLayout;

import com.bumptech.glide.Glide;

import java.util.Arrays;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class VerbalTrickAdapter extends BaseQuickAdapter<VerbalTrickItemBean, BaseViewHolder> {

    /**
     * Typed as SupportActivity so getHostContext can give helper classes the activity. It hides
     * the base adapter's context field.
     */
    public SupportActivity mContext;
    public int screenWidth;
    public int screenHeight;
    public int bigItemSize;
    public int smallItemSize;

    public RequestOptions imageOptions;
    public OnTrickActionListener listener;
    /**
     * Indexed by questionTimeBean.position in type-5 rows, so that position must be 0 to 4 or the
     * lookup throws ArrayIndexOutOfBoundsException.
     */
    public int[] iconResIds = {
            R.drawable.icon_question_1,
            R.drawable.icon_question_2,
            R.drawable.icon_question_3,
            R.drawable.icon_question_4,
            R.drawable.icon_question_5};

    /**
     * The adapter of the last type-9 recycler bound; a rebind of that recycler reuses it.
     */
    public GridListItemAdapter gridAdapter = null;//音乐fm---歌曲条目

    /**
     * 分类标题的背景颜色
     */
    public int[] bgColors = {0xFFFFAF71,
            0xFFB97EFF,
            0xFFCA99FF,
            0xFF60CCF2,
            0xFF76F9B1,

            0xFFFFAF71,
            0xFFB97EFF,
            0xFFCA99FF,
            0xFF60CCF2,
            0xFF76F9B1,

            0xFFFFAF71,
            0xFFB97EFF,
            0xFFCA99FF,
            0xFF60CCF2,
            0xFF76F9B1
    };

    /**
     * 分类标题的文字颜色
     */
    public int[] textColors = {0xFFFD44D3,
            0xFF69A3FD,
            0xFF7563F4,
            0xFF3C77FC,
            0xFF1ECC70,

            0xFFFD44D3,
            0xFF69A3FD,
            0xFF7563F4,
            0xFF3C77FC,
            0xFF1ECC70,

            0xFFFD44D3,
            0xFF69A3FD,
            0xFF7563F4,
            0xFF3C77FC,
            0xFF1ECC70
    };
    /**
     * Each type-3 bind sets this to its adapter position minus 4, wrapped to 0..14. It indexes
     * bgColors and textColors.
     */
    public int categoryIndex = 0;


    public VerbalTrickAdapter(@Nullable SupportActivity context, @Nullable List<VerbalTrickItemBean> data) {
        super(data);
        mContext = context;
        // Must be set before getMultiTypeDelegate is called below, because that call returns the
        // delegate stored here. super(data) gives no single layout, so each type needs its own
        // registration.
        setMultiTypeDelegate(new VerbalTrickItemTypeDelegate(this));
        screenWidth = ScreenUtil.getScreenWidth(mContext);
        screenHeight = ScreenUtil.getScreenHeight(mContext);
        // Two-fifths of the width left after 32 dp. On a 1080 px screen where 32 dp is 96 px,
        // (1080 − 96) × 2 / 5 = 393 after integer division.
        bigItemSize = (screenWidth - ScreenUtil.dip2px(mContext, 32.0F)) * 2 / 5;
        // A third of the width left after 36 dp, used as the side of each square FM cover. For
        // example, (1080 − 108) / 3 = 324 px when 36 dp is 108 px.
        smallItemSize = (screenWidth - ScreenUtil.dip2px(mContext, 36.0F)) / 3;
        // 条目类型与布局的对应
        getMultiTypeDelegate()
                .registerItemType(1, 2131427452)
                .registerItemType(8, 2131427451)
                .registerItemType(3, 2131427377)
                .registerItemType(2, 2131427375)
                .registerItemType(4, 2131427463)
                .registerItemType(6, 2131427475)
                .registerItemType(7, 2131427381)
                .registerItemType(9, 2131427470)
                .registerItemType(10, 2131427454)
                .registerItemType(11, 2131427459)
                .registerItemType(12, 2131427465)
                .registerItemType(13, 2131427470)
                .registerItemType(5, 2131427372)
                .registerItemType(14, 2131427480);
        // Shared by every type-10 video cover: 20-pixel rounded corners over a placeholder
        // drawable.
        imageOptions = RequestOptions.bitmapTransform(new RoundedCorners(20)).placeholder(2131034262);
    }

    public void setListener(OnTrickActionListener listener) {
        this.listener = listener;
    }

    /**
     * Static accessor for helper listener classes that hold only the adapter. It returns null
     * until setListener has run.
     */
    public static OnTrickActionListener getListener(VerbalTrickAdapter adapter) {
        return adapter.listener;
    }

    /**
     * Returns the activity passed to the constructor, for the same helper classes.
     */
    public static SupportActivity getHostContext(VerbalTrickAdapter adapter) {
        return adapter.mContext;
    }

    @Override
    public void convert(BaseViewHolder bh, VerbalTrickItemBean item) {
        // Branches on the type the delegate assigned. Type 6 has a registered layout but no case,
        // so its rows bind nothing.
        switch (bh.getItemViewType()) {
            case 1:
                // setVisible(false) uses INVISIBLE rather than GONE, so the blank view keeps its
                // space.
                bh.setVisible(R.id.blank_content, false);
                break;

            case 2:
                bh.addOnClickListener(2131231100);
                TextView hintText = bh.getView(2131230828);
                hintText.setHint("内置50万聊天话术，不会聊天搜一搜");
                break;

            case 3:
                // Only the row at adapter position 4 shows the total from
                // IndexFourFragment.wordNum. Other rows clear the text so a recycled holder does
                // not keep it.
                if (bh.getAdapterPosition() == 4) {
                    bh.setText(R.id.item_bottom_tips, "当前话术库共有" + IndexFourFragment.wordNum + "条话术");
                } else {
                    bh.setText(R.id.item_bottom_tips, "");
                }
                // Position 4 maps to colour index 0; other positions wrap around the 15 colours.
                categoryIndex = (bh.getAdapterPosition() - 4 + bgColors.length) % bgColors.length;
                // For example, position 6 gives (2 + 15) % 15 = 2 and position 3 gives (−1 + 15) %
                // 15 = 14, so successive titles cycle through the five repeated colour pairs.
                bh.setText(2131231262, buildTitleSpan(item.verbalTrickCategorys.name, bgColors[categoryIndex], textColors[categoryIndex]));
                bh.setText(2131231236, item.verbalTrickCategorys.remark);
                RecyclerView itemRecycler = bh.getView(R.id.classify_item_grid_recycler);

                // A new three-column vertical grid and a new child adapter are built on every
                // bind, so the nested grid always shows this item's childs.
                GridLayoutManager mClassifyItemLayoutManager = new GridLayoutManager(mContext, 3);
                mClassifyItemLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
                itemRecycler.setLayoutManager(mClassifyItemLayoutManager);

                List<VerbalTrickPageBean.CategoryChild> list = item.verbalTrickCategorys.childs;
                VerbalTrickItemAdapter itemAdapter = new VerbalTrickItemAdapter(list);
                itemRecycler.setAdapter(itemAdapter);
                // The child-click listener receives this adapter and the same list the grid shows.
                itemAdapter.setOnItemChildClickListener(new VerbalTrickChildClickListener(this, list));
                break;

            case 4:
                bh.addOnClickListener(2131231000);
                bh.addOnClickListener(R.id.kind_container);
                break;

            case 5:
                AutoFlowLayout container = bh.getView(R.id.tag_flow_layout);
                bh.setImageResource(2131230910, iconResIds[item.questionTimeBean.position]);
                bh.setText(2131231258, item.questionTimeBean.title);
                bh.setText(2131231259, item.questionTimeBean.remark);
                // The remark is split on two spaces, so "a  b" gives two tags, and a remark
                // without a double space gives one tag holding all of it. The remark must not be
                // null.
                String[] tags = item.questionTimeBean.remark.split("  ");
                if (tags.length > 0) {
                    // The flow layout is cleared before the new tag adapter is set, so a recycled
                    // layout does not keep the previous item's tags.
                    container.clearViews();
                    container.setAdapter(new VerbalTrickTagAdapter(this, Arrays.asList(tags), tags));
                }
                break;

            case 7:
                if (!TextUtils.isEmpty(item.fmItemBean.title)) {
                    bh.setText(R.id.tag_content, item.fmItemBean.title);
                }
                bh.addOnClickListener(R.id.more_layout);
                // The FM item's id rides on more_layout as its tag, so that view's click handler
                // gets the id.
                bh.setTag(R.id.more_layout, item.fmItemBean.id);
                break;

            case 8:
                bh.setText(2131231262, item.titleItemBean.titleName);
                // The section title is stored on the clickable view, so its click handler can read
                // which title was pressed.
                bh.setTag(2131231078, item.titleItemBean.titleName);

                // Only the title compared here shows the top gap, because setGone(true) means
                // visible. Every other title sets the gap to GONE.
                if (item.titleItemBean.titleName.equals("精彩视频")) {
                    bh.setGone(R.id.item_top_gap, true);
                } else {
                    bh.setGone(R.id.item_top_gap, false);
                }
                bh.addOnClickListener(2131231078);

                break;

            case 9:
                RecyclerView gridRecycler = bh.getView(R.id.classify_item_grid_recycler);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
                gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
                gridRecycler.setLayoutManager(gridLayoutManager);
                gridRecycler.setFocusableInTouchMode(false);
                gridRecycler.setFocusable(false);
                // A recycler without this adapter gets a new one; a rebind of the same recycler
                // hands the adapter this item's list.
                if (null == gridAdapter || gridRecycler.getAdapter() != gridAdapter) {
                    gridAdapter = new GridListItemAdapter(item.fmItemBeans);
                    gridRecycler.setAdapter(gridAdapter);
                } else {
                    // Scrolling to 0 before swapping the data makes the reused grid start at its
                    // first cell.
                    gridRecycler.scrollToPosition(0);
                    gridAdapter.setNewData(item.fmItemBeans);
                }


                // The decoration at index 0 is removed before a new SpaceItemDecoration is added,
                // so repeated binds do not stack spacing.
                if (gridRecycler.getItemDecorationCount() > 0) {
                    gridRecycler.removeItemDecorationAt(0);
                }
                gridRecycler.addItemDecoration(new SpaceItemDecoration(3, 12, false));

                // Set again on every bind, including when gridAdapter is reused, and given this
                // adapter.
                gridAdapter.setOnItemClickListener(new VerbalTrickMp3ClickListener(this));
                break;

            case 10:
                bh.setText(2131231274, item.videoItemBean.title);
                bh.setText(2131231185, item.videoItemBean.like + "");
                // showVip 1 makes the VIP view visible; any other value sets it to GONE.
                if (item.videoItemBean.showVip == 1) {
                    bh.setGone(2131230891, true);
                } else {
                    bh.setGone(2131230891, false);
                }

                Glide.with(mContext).load(item.videoItemBean.picUrl).apply(imageOptions).into((ImageView) bh.getView(2131230926));

                // The whole videoItemBean is the clickable view's tag, so its handler gets the
                // video without looking it up in the list.
                bh.setTag(2131231290, item.videoItemBean);
                bh.addOnClickListener(2131231290);
                break;

            case 11:
                // The pager container gets the full screen height computed in the constructor,
                // through LinearLayout params.
                bh.getView(R.id.pager_container).setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenHeight));
                break;

            case 12:
                bh.addOnClickListener(R.id.search_list_layout);

                break;

            case 13:
                RecyclerView horizontalRecycler = bh.getView(R.id.classify_item_grid_recycler);
                LinearLayoutManager mItemLayoutManager = new LinearLayoutManager(mContext);
                mItemLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                horizontalRecycler.setLayoutManager(mItemLayoutManager);
                // A new horizontal adapter is built per bind for item.varbalTypes. Its item-click
                // listener receives the whole row item.
                HorizontalListItemAdapter horizontalItemAdapter = new HorizontalListItemAdapter(item.varbalTypes);
                horizontalRecycler.setAdapter(horizontalItemAdapter);
                horizontalItemAdapter.setOnItemClickListener(new VerbalTrickItemClickListener(this, item));
                break;

            case 14:
                TextView firstZodiac = bh.getView(R.id.label_layout);
                TextView secondZodiac = bh.getView(R.id.label_layout_two);
                bh.addOnClickListener(R.id.label_layout);
                bh.addOnClickListener(R.id.label_layout_two);
                // Both label TextViews are stored on view 2131230780 under two separate keys, so
                // that view's click handler can reach both of them.
                bh.setTag(2131230780, 2131231011, firstZodiac);
                bh.setTag(2131230780, R.id.icon_image_two, secondZodiac);
                bh.addOnClickListener(2131230780);

                break;

            default:
                break;
        }
    }

    /**
     * 横向列表内部适配器
     */
    public class HorizontalListItemAdapter extends BaseQuickAdapter<HomeVerbalTypeBean, BaseViewHolder> {

        public HorizontalListItemAdapter(@Nullable List<HomeVerbalTypeBean> data) {
            super(R.layout.item_horizontal_type_layout, data);
        }

        @Override
        public void convert(BaseViewHolder bh, HomeVerbalTypeBean item) {
            bh.setText(2131231270, item.title);
            bh.setText(2131231269, item.content);
            // imgId is passed straight to setBackgroundRes, so it must be a valid drawable or
            // colour resource id.
            bh.setBackgroundRes(2131231000, item.imgId);

        }
    }

    /**
     * 根据类别名获取资源id
     */
    public int getCategoryColorRes(String category) {
        // Unknown names fall back to the pink icon, which is also what the first case returns. A
        // null category throws NullPointerException in the String switch.
        int returnId = R.drawable.icon_tricks_pink;
        switch (category) {
            case "开场":
                returnId = R.drawable.icon_tricks_pink;
                break;
            case "邀约":
                returnId = R.drawable.icon_tricks_purple;
                break;
            case "约会":
                returnId = R.drawable.icon_tricks_orange;
                break;
            case "情绪":
                returnId = R.drawable.icon_tricks_blue;
                break;
            case "升级":
                returnId = R.drawable.icon_tricks_test;
                break;
            case "聊天":
                returnId = R.drawable.icon_tricks_green;
                break;
            default:
                break;
        }
        return returnId;
    }

    /**
     * 音乐fm条目adapter
     */
    public class GridListItemAdapter extends BaseQuickAdapter<FMItemBean, BaseViewHolder> {

        public GridListItemAdapter(@Nullable List<FMItemBean> data) {
            super(R.layout.item_grid_classify_title, data);
        }

        @Override
        public void convert(BaseViewHolder bh, FMItemBean item) {
            ImageView titleBg = bh.getView(2131230902);
            // bannerUrl is loaded without the rounded-corner options, and the cover is then made a
            // square of side smallItemSize.
            Glide.with(mContext).load(item.bannerUrl).into(titleBg);
            titleBg.setLayoutParams(new LinearLayout.LayoutParams(smallItemSize, smallItemSize));
            bh.setText(2131231191, item.title);
            // The FM id goes on more_layout as its tag, the same way type-7 rows store it.
            bh.setTag(R.id.more_layout, item.id);
        }
    }

    private void bindBannerList(BaseViewHolder bh, VerbalTrickItemBean item) {
        List<BannerBean> bannerList = item.bannerList;
    }

    /**
     * 构建标题颜色spannable
     */
    public static SpannableStringBuilder buildTitleSpan(String title, int bgColor, int textColor) {
        // The span covers the whole title, from 0 to its length. EXCLUSIVE_EXCLUSIVE keeps any
        // text later inserted at either end outside the span.
        SpannableStringBuilder spannableString = new SpannableStringBuilder(title);
        spannableString.setSpan(new TrickTitleSpan(bgColor, textColor, title), 0, spannableString.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


    /**
     * Implemented by the host and set through setListener. It stays null until then.
     */
    public interface OnTrickActionListener {

        void onBannerSelected(int index, BannerBean bean);

        void onCategoryClick(View clickView, int subPosition, String action, String trickId);
    }

    /**
     * 分类子条目adapter
     */
    public class VerbalTrickItemAdapter extends BaseQuickAdapter<VerbalTrickPageBean.CategoryChild, BaseViewHolder> {

        public VerbalTrickItemAdapter(@Nullable List<VerbalTrickPageBean.CategoryChild> data) {
            super(R.layout.item_grid_select_subtype, data);
        }

        @Override
        public void convert(BaseViewHolder bh, VerbalTrickPageBean.CategoryChild item) {
            bh.setText(2131231271, item.name);
            // The name view is registered for child clicks, which go to the
            // VerbalTrickChildClickListener set during type-3 binds.
            bh.addOnClickListener(2131231271);
        }
    }
}
