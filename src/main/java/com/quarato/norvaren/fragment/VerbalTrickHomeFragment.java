/*
 * Drives the 话术 home screen, a recycler of banners, a search entry and category cards. Its flow
 * matches the bar page: onLazyInitView requests the page content and the token's switch state. The
 * listeners keep the flags and the member plan in this fragment through the static setters. Banner
 * clicks open an article or play a video. A category click either opens the list screen or shows a
 * dialog whose two buttons offer membership or buying the plan alone. showActivateDialog and
 * handleInput carry the activation-code path.
 */
package com.quarato.norvaren.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quarato.norvaren.R;
import com.quarato.norvaren.adapter.HomeVerbalTrickAdapter;
import com.quarato.norvaren.base.RainBowDelagate;
import com.quarato.norvaren.model.BannerBean;
import com.quarato.norvaren.model.MemberListBean;
import com.quarato.norvaren.model.VerbalTrickItemBean;

import java.util.ArrayList;
import java.util.List;

import app.listeners.VerbalTrickHomeActivateListener;
import app.listeners.VerbalTrickHomeCallback;
import app.listeners.VerbalTrickHomeChildClickListener;
import app.listeners.VerbalTrickHomeConfigListener;
import app.listeners.VerbalTrickHomeInputCallback;
import app.listeners.VerbalTrickHomeLoadSuccessListener;
import app.listeners.VerbalTrickHomeMemberListener;
import app.listeners.VerbalTrickHomeMessageListener;
import config.Constants;
import dialog.ConfirmDialog;
import http.HttpClient;
import me.yokeyword.fragmentation.SupportActivity;
import util.AppUtils;
import util.SpHelper;

/**
 * 话术 home: banner, search entry and category cards; locked for non-members while gating is on.
 */
public class VerbalTrickHomeFragment extends RainBowDelagate implements HomeVerbalTrickAdapter.VerbalTrickListener {

    public HomeVerbalTrickAdapter adapter;
    public List<VerbalTrickItemBean> itemList = new ArrayList<>();
    /**
     * Null until setMemberBean runs; getPayItem returns it to the dialog callback as the plan to
     * buy alone.
     */
    public MemberListBean memberBean;
    /**
     * Both default to "0", and in that state categories always open directly.
     */
    public String words = "0";
    public String switchStatus = "0";

    public static VerbalTrickHomeFragment newInstance() {
        Bundle args = new Bundle();
        VerbalTrickHomeFragment fragment = new VerbalTrickHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_verbal_trick;
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        adapter = new HomeVerbalTrickAdapter(_mActivity, itemList);
        adapter.setListener(this);
        // The adapter gets two listeners: this fragment for banner and category events, and
        // VerbalTrickHomeChildClickListener for clicks on child views.
        adapter.setOnItemChildClickListener(new VerbalTrickHomeChildClickListener(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Content and switch state arrive independently, so a category click made before the
        // switch reply has come back is not gated.
        HttpClient.builder().url("words/page")
                .success(new VerbalTrickHomeLoadSuccessListener(this))
                .error(new VerbalTrickHomeMessageListener(this))
                .build().execute();
        // Posts the stored token, or "" if none is saved; VerbalTrickHomeConfigListener receives
        // the reply.
        HttpClient.builder().url("rights/words/switch")
                .params("token", SpHelper.get(_mActivity, Constants.TOKEN, ""))
                .success(new VerbalTrickHomeConfigListener(this))
                .build().post();
    }

    /**
     * Type 0 opens an article, type 1 plays a video, as the course banners do.
     */
    @Override
    public void onBannerClick(int position, BannerBean bean) {
        // Any type other than 0 or 1 does nothing on click.
        if (bean.type == 0) {
            // The article URL is Constants.ARTICLE_DETAIL_URL with bean.value appended, and
            // bean.value is also passed separately as the first argument.
            start(WebViewFourFragment.newInstance(bean.value, Constants.ARTICLE_DETAIL_URL + bean.value, "文章详情", 2));
        } else if (bean.type == 1) {
            // bean.value is passed as the video to play.
            AppUtils.playVideo(_mActivity, bean.value, 0, false);
        }
    }

    /**
     * Without word rights while members are gated, the member dialog offers membership (confirm)
     * or buying this plan alone (cancel).
     */
    @Override
    public void onCategoryClick(View view, int position, String titleName, String tag) {
        // Unlike the bar page, the dialog also needs a known member plan. With words "0",
        // switchStatus "1" and memberBean still null, the list opens directly.
        if (words.equals("0") && switchStatus.equals("1") && memberBean != null) {
            // The dialog is not kept; the button text is changed right after it is constructed,
            // and its outcome goes to VerbalTrickHomeCallback.
            ConfirmDialog dialog = new ConfirmDialog(_mActivity, "仅限会员观看", new VerbalTrickHomeCallback(this), "");
            dialog.setLeftButtonText("单独购买");
            dialog.setRightButtonText("开通会员");
        } else {
            start(VerbalTrickListFragment.newInstance(null, titleName, tag));
        }
    }

    public static void showActivateDialog(VerbalTrickHomeFragment fragment) {
        // The member-list request and the code dialog start together, so the dialog can be
        // answered before VerbalTrickHomeMemberListener has its reply.
        HttpClient.builder().url("rights/words/list")
                .success(new VerbalTrickHomeMemberListener(fragment))
                .build().execute();
        new ConfirmDialog(fragment._mActivity, "输入激活码开通话术", new VerbalTrickHomeInputCallback(fragment), "请输入激活码");
    }

    public static void handleInput(VerbalTrickHomeFragment fragment, String code) {
        // handleInput posts the typed code with the stored token; VerbalTrickHomeActivateListener
        // receives the reply.
        HttpClient.builder().url("api/code/activate")
                .params("token", SpHelper.get(fragment._mActivity, Constants.TOKEN, ""))
                .params("code", code)
                .success(new VerbalTrickHomeActivateListener(fragment))
                .build().post();
    }

    /**
     * These getters all return _mActivity under different names for different listeners.
     */
    public static Context getActivateSuccessContext(VerbalTrickHomeFragment fragment) {
        return fragment._mActivity;
    }

    public static Context getActivateFailContext(VerbalTrickHomeFragment fragment) {
        return fragment._mActivity;
    }

    public static Context getErrorContext(VerbalTrickHomeFragment fragment) {
        return fragment._mActivity;
    }

    public static SupportActivity getActivityForMember(VerbalTrickHomeFragment fragment) {
        return fragment._mActivity;
    }

    public static SupportActivity hostOf(VerbalTrickHomeFragment fragment) {
        return fragment._mActivity;
    }

    public static MemberListBean getPayItem(VerbalTrickHomeFragment fragment) {
        return fragment.memberBean;
    }

    public static void setMemberBean(VerbalTrickHomeFragment fragment, MemberListBean memberBean) {
        fragment.memberBean = memberBean;
    }

    public static void setWords(VerbalTrickHomeFragment fragment, String words) {
        fragment.words = words;
    }

    public static String getWords(VerbalTrickHomeFragment fragment) {
        return fragment.words;
    }

    public static void setSwitch(VerbalTrickHomeFragment fragment, String switchStatus) {
        fragment.switchStatus = switchStatus;
    }

    public static String getSwitch(VerbalTrickHomeFragment fragment) {
        return fragment.switchStatus;
    }

    public static List<VerbalTrickItemBean> getItemList(VerbalTrickHomeFragment fragment) {
        return fragment.itemList;
    }

    public static HomeVerbalTrickAdapter getAdapter(VerbalTrickHomeFragment fragment) {
        return fragment.adapter;
    }
}
