/*
 * Builds the home tab's single list from a cached or fetched home reply, then adds more rows and
 * the tabs from follow-up requests. onViewCreated wires the list, the shortcut bar and pull to
 * refresh, then either replays the cached reply through IndexDataResponseHandler or calls
 * loadData. The handler and listener classes receive this fragment and read or write its state
 * (rows, tabs, words, switch status, member, home page bean) only through the static accessors at
 * the end. Row order in itemList is the order in which these steps append.
 */
package com.quarato.norvaren.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.quarato.norvaren.R;
import com.quarato.norvaren.adapter.VerbalTrickAdapter;
import com.quarato.norvaren.base.RainBowDelagate;
import com.quarato.norvaren.model.BannerBean;
import com.quarato.norvaren.model.ClassifyBean;
import com.quarato.norvaren.model.HomePageBean;
import com.quarato.norvaren.model.MemberListBean;
import com.quarato.norvaren.model.VerbalTrickItemBean;

import java.util.ArrayList;
import java.util.List;

import app.listeners.IndexBaseBeanHandler;
import app.listeners.IndexConfigResponseHandler;
import app.listeners.IndexDataResponseHandler;
import app.listeners.IndexFailureHandler;
import app.listeners.IndexFourCopyListener;
import app.listeners.IndexFourEmptyListener;
import app.listeners.IndexFourNotifyListener;
import app.listeners.IndexFourQuestionListener;
import app.listeners.IndexFourTabListener;
import app.listeners.IndexItemClickListener;
import app.listeners.IndexMemberListHandler;
import app.listeners.IndexNotifyHandler;
import config.Constants;
import dialog.ConfirmDialog;
import http.HttpClient;
import me.yokeyword.fragmentation.SupportActivity;
import util.SpHelper;

/**
 * 首页: search entry, type cards, ranking entry, chat-line categories, the zodiac match and the
 * "恋爱须知" questions, all rows of one VerbalTrickAdapter.
 */
public class IndexFourFragment extends RainBowDelagate implements VerbalTrickAdapter.OnTrickActionListener {

    /**
     * Static, so one value shared by every instance; nothing in this class reads or writes it.
     */
    public static int wordNum;

    public SwipeRefreshLayout refreshLayout;
    public TabLayout tabLayout;
    public VerbalTrickAdapter adapter;
    public List<VerbalTrickItemBean> itemList = new ArrayList<>();
    public List<ClassifyBean> tabList = new ArrayList<>();
    public HomePageBean homePageBean;
    public MemberListBean member;
    /**
     * Both kept as strings, "0" until changed through setWords and setSwitch.
     */
    public String words = "0";
    public String switchStatus = "0";

    /**
     * The four type-card arrays are parallel: index i of typeTitles, typeContents, typeImageIds
     * and typeIds describes one card, e.g. index 1 is 邀约 with the purple icon and id "2". Keep
     * their lengths equal when adding or removing a card.
     */
    public String[] typeTitles = {"开场", "邀约", "约会", "情绪", "升级"};
    public String[] typeContents = {"打破尴尬第一句", "约她出来见面", "约会不冷场", "读懂她的情绪", "关系快速升温"};
    public int[] typeImageIds = {R.drawable.icon_tricks_pink, R.drawable.icon_tricks_purple,
            R.drawable.icon_tricks_orange, R.drawable.icon_tricks_blue, R.drawable.icon_tricks_test};
    public String[] typeIds = {"1", "2", "3", "4", "5"};
    /**
     * Parallel with questionRemarks, six entries each; index i of both belongs to one question.
     */
    public String[] questionTitles = {"第一次约会", "聊天冷场", "表白时机", "异地恋", "吵架之后", "见家长"};
    public String[] questionRemarks = {"穿着  话题  地点", "找话题  幽默  提问", "信号  氛围  方式",
            "信任  沟通  见面", "道歉  冷静  礼物", "礼节  准备  谈吐"};
    public String[] zodiacNames = {"白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座",
            "天秤座", "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座"};

    public static IndexFourFragment newInstance() {
        Bundle args = new Bundle();
        IndexFourFragment fragment = new IndexFourFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_index_four;
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        tabLayout = rootView.findViewById(R.id.tab_layout);
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        adapter = new VerbalTrickAdapter(_mActivity, itemList);
        // This fragment takes the banner and category callbacks; child-view clicks go to the
        // shared click listener instead.
        adapter.setListener(this);
        IndexItemClickListener clickListener = new IndexItemClickListener(this);
        adapter.setOnItemChildClickListener(clickListener);
        recyclerView.setAdapter(adapter);
        // The shortcut bar over the list goes to the same handler as the rows.
        rootView.findViewById(R.id.nav_exit).setTag("");
        // Every bar view is passed as the clicked child with position 0, so the handler can tell
        // them apart only by the view's id, not by the position.
        for (int id : new int[]{R.id.tv_index_online_exhibition, R.id.nav_open_member_center_holder, R.id.softSpace,
                R.id.nav_header_title_holder, R.id.nav_header_image_holder, R.id.nav_exit, R.id.nav_footer_text_holder}) {
            rootView.findViewById(id).setOnClickListener(v -> clickListener.onItemChildClick(adapter, v, 0));
        }
        // Screens that no row opens start from the bar too.
        rootView.findViewById(R.id.tv_constellation).setOnClickListener(v -> start(ConstellationFragment.newInstance()));
        rootView.findViewById(R.id.tv_couple_avatar).setOnClickListener(v -> start(CoupleAvatarFourFragment.newInstance()));
        rootView.findViewById(R.id.tv_practice).setOnClickListener(v -> start(PracticeFragment.newInstance()));
        rootView.findViewById(R.id.tv_home_list).setOnClickListener(v -> start(HomeFragment.newInstance()));
        // A pull calls loadData, which empties the list before asking again.
        refreshLayout.setOnRefreshListener(this::loadData);
        // The cached reply shows at once; a pull asks the server again.
        String cache = (String) SpHelper.get(_mActivity, Constants.HOME_PAGE_CACHE, "");
        if (TextUtils.isEmpty(cache)) {
            loadData();
        } else {
            // The cached text goes through the same success handler a network reply uses, so both
            // paths build the rows alike; no request is made until the user pulls.
            new IndexDataResponseHandler(this).onSuccess(cache);
        }
    }

    public void loadData() {
        // Rows are dropped and the adapter told at once, so the list is blank while the request
        // runs; a failure goes to IndexFailureHandler.
        itemList.clear();
        adapter.notifyDataSetChanged();
        HttpClient.builder().url("home/index")
                .success(new IndexDataResponseHandler(this))
                .error(new IndexFailureHandler(this))
                .build().execute();
    }

    /**
     * After the home rows: the zodiac row, then the questions, tabs and word rights.
     */
    public static void resetData(IndexFourFragment fragment) {
        // ViewType 14 is appended after whatever rows are already in itemList, and before any of
        // the three requests below replies.
        VerbalTrickItemBean zodiac = new VerbalTrickItemBean();
        zodiac.ViewType = 14;
        fragment.itemList.add(zodiac);
        // The three requests run independently, so their handlers may finish in any order; the
        // questions call has separate handlers for an error and for an empty reply.
        HttpClient.builder().url("home/questions")
                .success(new IndexFourQuestionListener(fragment))
                .error(new IndexFourEmptyListener(fragment))
                .empty(new IndexFourNotifyListener(fragment))
                .build().execute();
        HttpClient.builder().url("home/tabs")
                .success(new IndexFourTabListener(fragment))
                .error(new IndexNotifyHandler(fragment))
                .build().execute();
        // Posted with the stored token, an empty string when none is saved; only a success handler
        // is set.
        HttpClient.builder().url("rights/words/switch")
                .params("token", SpHelper.get(fragment._mActivity, Constants.TOKEN, ""))
                .success(new IndexConfigResponseHandler(fragment))
                .build().post();
    }

    /**
     * No free word rights while members are gated: fetch the plan and offer an activation code.
     */
    public static void applySwitch(IndexFourFragment fragment) {
        // The plan request and the dialog start together; the dialog does not wait for the reply.
        HttpClient.builder().url("rights/words/list")
                .success(new IndexMemberListHandler(fragment))
                .build().execute();
        new ConfirmDialog(fragment._mActivity, "输入激活码开通话术", new IndexFourCopyListener(fragment), "请输入激活码");
    }

    /**
     * Posts the activation code with the stored token; the code goes out exactly as passed, and
     * only a success handler is set.
     */
    public static void submitInput(IndexFourFragment fragment, String code) {
        HttpClient.builder().url("api/code/activate")
                .params("token", SpHelper.get(fragment._mActivity, Constants.TOKEN, ""))
                .params("code", code)
                .success(new IndexBaseBeanHandler(fragment))
                .build().post();
    }

    /**
     * The server's answer for the two signs is shown as a web page.
     */
    public static void queryZodiacMatch(IndexFourFragment fragment, String man, String woman) {
        // Uri.encode escapes both sign names, which are non-ASCII, so they reach the query string
        // as percent-encoded bytes rather than raw characters.
        String url = Constants.BASE_URL + "api/zodiac/match?man=" + Uri.encode(man) + "&woman=" + Uri.encode(woman);
        fragment.start(WebViewFourFragment.newInstance("", url, "星座配对", 1));
    }

    public static void setupTabs(IndexFourFragment fragment) {
        // Tabs are rebuilt from scratch on each call, so a repeated call after tabList changes
        // does not duplicate them; tab i shows tabList.get(i).title.
        fragment.tabLayout.removeAllTabs();
        for (ClassifyBean bean : fragment.tabList) {
            fragment.tabLayout.addTab(fragment.tabLayout.newTab().setText(bean.title));
        }
    }

    @Override
    public void onBannerSelected(int index, BannerBean bean) {
    }

    @Override
    public void onCategoryClick(View clickView, int subPosition, String action, String trickId) {
        // Opens the chat-line list for the tapped category with no first argument, only the action
        // and trick id the adapter reports.
        start(VerbalTrickListFragment.newInstance(null, action, trickId));
    }

    /**
     * Static accessors for the listener classes, which receive this fragment and work on its state
     * through these methods.
     */
    public static SupportActivity getHostActivity(IndexFourFragment fragment) {
        return fragment._mActivity;
    }

    public static void setWords(IndexFourFragment fragment, String words) {
        fragment.words = words;
    }

    public static String getWords(IndexFourFragment fragment) {
        return fragment.words;
    }

    public static void setSwitch(IndexFourFragment fragment, String switchStatus) {
        fragment.switchStatus = switchStatus;
    }

    public static String getSwitch(IndexFourFragment fragment) {
        return fragment.switchStatus;
    }

    public static void setMember(IndexFourFragment fragment, MemberListBean member) {
        fragment.member = member;
    }

    public static void setHomePageBean(IndexFourFragment fragment, HomePageBean bean) {
        fragment.homePageBean = bean;
    }

    public static HomePageBean getHomePageBean(IndexFourFragment fragment) {
        return fragment.homePageBean;
    }

    public static SwipeRefreshLayout getRefreshLayout(IndexFourFragment fragment) {
        return fragment.refreshLayout;
    }

    public static List<VerbalTrickItemBean> getItemList(IndexFourFragment fragment) {
        return fragment.itemList;
    }

    public static VerbalTrickAdapter getAdapter(IndexFourFragment fragment) {
        return fragment.adapter;
    }

    public static String[] getTypeTitles(IndexFourFragment fragment) {
        return fragment.typeTitles;
    }

    public static String[] getTypeContents(IndexFourFragment fragment) {
        return fragment.typeContents;
    }

    public static int[] getTypeImageIds(IndexFourFragment fragment) {
        return fragment.typeImageIds;
    }

    public static String[] getTypeIds(IndexFourFragment fragment) {
        return fragment.typeIds;
    }

    public static String[] getQuestionTitles(IndexFourFragment fragment) {
        return fragment.questionTitles;
    }

    public static String[] getQuestionRemarks(IndexFourFragment fragment) {
        return fragment.questionRemarks;
    }

    public static String[] getZodiacNames(IndexFourFragment fragment) {
        return fragment.zodiacNames;
    }

    public static List<ClassifyBean> getTabList(IndexFourFragment fragment) {
        return fragment.tabList;
    }

    public static TabLayout getTabLayout(IndexFourFragment fragment) {
        return fragment.tabLayout;
    }
}
