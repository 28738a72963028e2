/*
 * A topic ranking and search screen: it shows a two-column grid of fixed topics, a tag flow of the
 * same topics, and a per-day helped-user counter. It also has a search box with two tabs.
 * onViewCreated binds the views, fills rankingItems from topics, attaches listener objects that
 * take this fragment, and finally posts the stored token to the switch endpoint. Taps on the left
 * tab pass through a rating check before searching. Taps on the right tab are gated by login,
 * payStatus and sendEnabled. The static accessors at the end give the listener and handler
 * classes, which receive a fragment instance, access to its fields and private methods.
 */
package com.quarato.norvaren.fragment;

import config.Constants;

import http.HttpClient;

import app.listeners.VerbalTrickRankingListResponseHandler;
import app.listeners.VerbalTrickMemberDialogListener;
import app.listeners.MarketRedirectCallback;
import app.listeners.VerbalTrickGridAdapter;
import app.listeners.VerbalTrickTagClickListener;
import app.listeners.VerbalTrickRankingSearchClickListener;
import app.listeners.RankingItemClickListener;
import app.listeners.VerbalTrickRankingResponseHandler;

import util.SpHelper;

import dialog.ConfirmDialog;

import util.DateUtils;

import toast.ToastUtils;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarato.norvaren.R;
import com.quarato.norvaren.adapter.RankingListAdapter;
import com.quarato.norvaren.base.RainBowDelagate;
import com.quarato.norvaren.model.MemberListBean;
import com.quarato.norvaren.model.RankingItemBean;
import com.example.library.AutoFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

public class VerbalTrickRankingFourList extends RainBowDelagate implements View.OnClickListener {
    /**
     * Static, so every instance shares one flag; only the right-tab path reads it, and when false
     * a tap with text does nothing, with no toast.
     */
    public static boolean sendEnabled = true;

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_external;
    }

    public RecyclerView rankingList;
    public TextView moreView;
    public EditText searchInput;
    public String searchText = "";
    public TextView leftTab;
    public TextView rightTab;
    public ImageView iconView;
    public ImageView backView;
    public AutoFlowLayout tagLayout;
    public RankingListAdapter rankingAdapter;
    /**
     * Passed by reference to RankingListAdapter, so populateRankingItems appends straight into the
     * adapter's data.
     */
    public List<RankingItemBean> rankingItems = new ArrayList<>();
    public MemberListBean member;
    /**
     * Both statuses start as "0", which the right tab and showMemberDialog treat as the not-paid,
     * not-member case until something changes them through the static setters.
     */
    public String vipStatus = "0";
    public String payStatus = "0";
    public ConfirmDialog dialog = null;
    public Boolean leftSelected = true;
    /**
     * The array order is the ranking order: populateRankingItems marks the first five entries
     * hotter than the rest, and the tag layout shows them in the same order.
     */
    public String[] topics = {"聊天开场", "聊天话术", "幽默聊天", "朋友圈配文", "情话", "晚安",
            "真心话", "你好", "表白", "表情", "幽默聊天", "赞美", "暖心情话", "兴趣爱好"};

    public static VerbalTrickRankingFourList newInstance() {
        Bundle args = new Bundle();
        VerbalTrickRankingFourList fragment = new VerbalTrickRankingFourList();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState, @NonNull View contentView) {

        tagLayout = contentView.findViewById(R.id.tagLayout);
        rankingList = contentView.findViewById(R.id.rankinglist);
        moreView = contentView.findViewById(R.id.more);
        searchInput = contentView.findViewById(R.id.search_input);
        leftTab = contentView.findViewById(R.id.left_img);
        rightTab = contentView.findViewById(R.id.right_img);
        backView = contentView.findViewById(R.id.back_white);

        leftTab.setOnClickListener(this);
        rightTab.setOnClickListener(this);
        backView.setOnClickListener(this);

        // GridLayoutManager is a LinearLayoutManager subclass; with 2 spans and vertical
        // orientation, items fill rows of two left to right.
        LinearLayoutManager layoutManager = new GridLayoutManager(_mActivity, 2);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rankingList.setLayoutManager(layoutManager);
        TextView memberView = contentView.findViewById(R.id.members_view);
        // The key is today's formatted date plus a suffix, so each day reads its own counter, and
        // 0 (the default) means none is stored yet.
        int memberNumber = (int)SpHelper.get(_mActivity, DateUtils.format("yyyy-MM-dd") + "HotsearchNum",0);
        if (0 == memberNumber) {
            // Math.random() is in [0, 1), so the value lies in 100000..199999; e.g. 0.25 gives
            // 125000. It is stored at once, so the same number shows for the rest of that day.
            memberNumber = (int) (100000 + Math.random() * 100000);
            SpHelper.put(_mActivity, DateUtils.format("yyyy-MM-dd") + "HotsearchNum",memberNumber);
        }
        // Html.fromHtml renders the font tag, so only the number is drawn in the accent colour.
        memberView.setText(Html.fromHtml(new StringBuffer("已帮助").append("<font color='#FF3D63'>").append(memberNumber)
                .append("</font>").append("</font>位用户解决答疑,聊天不再是难题！").toString()));
        if (topics.length > 0) {
            tagLayout.clearViews();
            tagLayout.setAdapter(new VerbalTrickGridAdapter(this, Arrays.asList(topics)));
            // tips:添加item点击效果
            tagLayout.setOnItemClickListener(new VerbalTrickTagClickListener(this));
        }
        //搜索指定话术
        moreView.setOnClickListener(new VerbalTrickRankingSearchClickListener(this));
        //设置RecyclerView配置和点击事件
        rankingAdapter = new RankingListAdapter(rankingItems);
        // The adapter is attached before populateRankingItems runs, so its notifyDataSetChanged
        // refreshes the list on screen.
        rankingList.setAdapter(rankingAdapter);
        //准备数据
        populateRankingItems();
        //点击排行榜条目事件
        rankingAdapter.setOnItemClickListener(new RankingItemClickListener(this));
        // Runs last, after all views and listeners are set; VerbalTrickRankingResponseHandler
        // receives the reply.
        fetchSwitchStatus();
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {

        super.onFragmentResult(requestCode, resultCode, data);
        // Only the request/result pair 400/200 triggers a status re-fetch; all other results are
        // ignored.
        if(requestCode == 400 && resultCode == 200){
            fetchSwitchStatus();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_img:
                leftSelected = true;
                leftTab.setBackgroundResource(R.drawable.ic_got_it_orange);
                leftTab.setTextColor(getActivity().getResources().getColor(R.color.btn_no));
                rightTab.setBackgroundResource(R.color.line_gray);
                rightTab.setTextColor(getActivity().getResources().getColor(R.color.btn_black));
                checkRatingThenSearch();
                break;
            case R.id.right_img:
                leftSelected = false;
                leftTab.setBackgroundResource(R.color.line_gray);
                leftTab.setTextColor(getActivity().getResources().getColor(R.color.btn_black));
                rightTab.setBackgroundResource(R.drawable.ic_got_it_orange);
                rightTab.setTextColor(getActivity().getResources().getColor(R.color.btn_no));
                {
                    // The right tab checks four conditions in order: a stored non-empty token, a
                    // payStatus other than "0", non-blank input, and then sendEnabled. Each
                    // failure takes a different branch: login page, member dialog, toast, or
                    // silence.
                    if (!TextUtils.isEmpty((String) SpHelper.get(_mActivity, Constants.TOKEN, ""))) {
                        if (!payStatus.equals("0")) {
                            // Blank-ness is tested on the trimmed text, but the untrimmed text is
                            // what gets passed to VerbalTrickListFragment.
                            if (!TextUtils.isEmpty(searchInput.getText().toString().trim())) {
                                if (sendEnabled) {
                                    _mActivity.start(VerbalTrickListFragment.newInstance(searchInput.getText().toString(), null, ""));
                                    searchInput.setText("");
                                }
                            } else {
                                ToastUtils.show(_mActivity, "请输入妹子说的话搜索聊天话术");
                            }
                        } else {
                            // After the first showMemberDialog the dialog is kept in the field, so
                            // later taps reuse it with showAgain instead of building a new one.
                            if(dialog != null){
                                dialog.showAgain();
                            }else {
                                showMemberDialog();
                            }
                        }
                    } else {
                        _mActivity.start(LoginFragment.newInstance());
                        ToastUtils.show(_mActivity, "暂未登录,请登录后查询！");
                    }
                }
                break;
            case R.id.back_white:
                pop();
                break;
        }
    }

    private void checkRatingThenSearch() {
        // RATED defaults to true, so a missing preference goes straight to searchChat; only an
        // explicit false takes the rating-dialog branch.
        boolean rated = (boolean)SpHelper.get(getActivity(),Constants.RATED,true);
        if(!rated){
            // 需要五星好评
            try {
                // The rating dialog routes its button through MarketRedirectCallback; if building
                // or configuring it throws, the catch falls back to a normal search.
                ConfirmDialog ratingDialog = new ConfirmDialog(getActivity(),"五星好评后，开启此功能！",new MarketRedirectCallback(this),"");
                ratingDialog.setLeftButtonText("去评价");
                ratingDialog.setRightButtonText("取消");
                ratingDialog.setLeftTextColor(2131034252);
                ratingDialog.setRightTextColor(2131034252);
            }catch (Exception e){
                searchChat();
            }
        }else {
            // 不需要五星好评
            searchChat();
        }
    }

    /**
     * Same login and input checks as the right tab, but without the payStatus gate and without the
     * sendEnabled check.
     */
    private void searchChat() {
        if (!TextUtils.isEmpty((String) SpHelper.get(_mActivity, Constants.TOKEN, ""))) {
            if (!TextUtils.isEmpty(searchInput.getText().toString().trim())) {
                _mActivity.start(VerbalTrickListFragment.newInstance(searchInput.getText().toString(), null, ""));
                searchInput.setText("");
            } else {
                ToastUtils.show(_mActivity, "请输入妹子说的话搜索聊天话术");
            }
        } else {
            _mActivity.start(LoginFragment.newInstance());
            ToastUtils.show(_mActivity, "暂未登录,请登录后查询！");
        }
    }

    /**
     * Assigns searchHot by position: indexes 0-4 get 1 and the rest get 2. For example, index 4
     * ("情话") gets 1 and index 5 ("晚安") gets 2.
     */
    private void populateRankingItems() {
        for (int i = 0; i < topics.length; i++) {
            RankingItemBean item = new RankingItemBean();
            item.name = topics[i];
            if (i < 5) {
                item.searchHot = 1;
            } else {
                item.searchHot = 2;
            }
            rankingItems.add(item);
        }
        rankingAdapter.notifyDataSetChanged();
    }

    private void fetchSwitchStatus(){
        // Reads the same token as the tab checks; an empty string is still sent when the user is
        // not logged in.
        String token = (String)SpHelper.get(_mActivity,Constants.TOKEN,"");
        HttpClient.builder().url("rights/words/switch")
                .params("token",token)
                .success(new VerbalTrickRankingResponseHandler(this))
                .build().post();
    }

    /**
     * Sends no token, unlike fetchSwitchStatus; the reply goes to
     * VerbalTrickRankingListResponseHandler. It is reachable only through triggerRightsFetch.
     */
    private void fetchRightsList(){
        HttpClient.builder().url("rights/words/list")
                .success(new VerbalTrickRankingListResponseHandler(this))
                .build().execute();
    }

    private void showMemberDialog(){
        // Stored in the field so the right tab can reopen this same dialog later; its buttons are
        // handled by VerbalTrickMemberDialogListener.
        dialog = new ConfirmDialog(_mActivity,"仅限会员观看"
                ,new VerbalTrickMemberDialogListener(this),"");
        dialog.setLeftTextColor(2131034252);
        dialog.setRightTextColor(2131034252);
        dialog.setLeftButtonText("取消");
        dialog.setRightButtonText("会员充值");
        // The cancel button is hidden only when both statuses are "0". For example, payStatus "0"
        // with vipStatus "1" keeps it visible.
        if(payStatus.equals("0") && vipStatus.equals("0")){
            dialog.setLeftButtonVisibility(View.GONE);
        }
        dialog.show();
    }

    /**
     * These static accessors take the fragment explicitly, so outside listener classes can read
     * and write its state and call its private methods.
     */
    public static String getPayStatus(VerbalTrickRankingFourList list) {
        return list.payStatus;
    }

    public static void setPayStatus(VerbalTrickRankingFourList list, String payStatus) {
        list.payStatus = payStatus;
    }

    public static String getVipStatus(VerbalTrickRankingFourList list) {
        return list.vipStatus;
    }

    public static void setVipStatus(VerbalTrickRankingFourList list, String vipStatus) {
        list.vipStatus = vipStatus;
    }

    public static ConfirmDialog getPromptDialog(VerbalTrickRankingFourList list) {
        return list.dialog;
    }

    public static void triggerMemberDialog(VerbalTrickRankingFourList list) {
        list.showMemberDialog();
    }

    public static void triggerRightsFetch(VerbalTrickRankingFourList list) {
        list.fetchRightsList();
    }

    public static void triggerRatingCheck(VerbalTrickRankingFourList list) {
        list.checkRatingThenSearch();
    }

    public static Boolean getLeftSelected(VerbalTrickRankingFourList list) {
        return list.leftSelected;
    }

    public static EditText getSearchInput(VerbalTrickRankingFourList list) {
        return list.searchInput;
    }

    public static String[] getTopics(VerbalTrickRankingFourList list) {
        return list.topics;
    }

    public static SupportActivity getHostActivity(VerbalTrickRankingFourList list) {
        return list._mActivity;
    }
}
