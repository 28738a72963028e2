/*
 * Drives the 话术 bar page, a recycler of banners, entries and categories with an activation bar
 * above it. onViewCreated builds the adapter on the shared items list. onLazyInitView then sends
 * two requests: the page content, and the switch state for this user's token. The callbacks store
 * their results through the static setters, which update words, switchStatus and member.
 * onCategoryClick reads words and switchStatus to choose between a members-only dialog and the
 * list screen. The activation path runs from handleSwitch, which shows a code-input dialog, to
 * submitInput, which posts the code.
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
import com.quarato.norvaren.adapter.VerbalTrickAdapter;
import com.quarato.norvaren.base.RainBowDelagate;
import com.quarato.norvaren.model.BannerBean;
import com.quarato.norvaren.model.MemberListBean;
import com.quarato.norvaren.model.VerbalTrickItemBean;

import java.util.ArrayList;
import java.util.List;

import app.listeners.VerbalTrickActivateCallback;
import app.listeners.VerbalTrickChildClickListener;
import app.listeners.VerbalTrickDialogListener;
import app.listeners.VerbalTrickErrorCallback;
import app.listeners.VerbalTrickInputCallback;
import app.listeners.VerbalTrickMemberResponseCallback;
import app.listeners.VerbalTrickResponseCallback;
import app.listeners.VerbalTrickSuccessCallback;
import config.Constants;
import dialog.ConfirmDialog;
import http.HttpClient;
import me.yokeyword.fragmentation.SupportActivity;
import util.SpHelper;

/**
 * 话术 page: banner, entries, search entry and the chat-line categories.
 */
public class VerbalTrickFragment extends RainBowDelagate implements VerbalTrickAdapter.OnTrickActionListener {

    /**
     * Built in onViewCreated over the items list, so the callbacks can fill items and then refresh
     * this adapter.
     */
    public VerbalTrickAdapter adapter;
    public List<VerbalTrickItemBean> items = new ArrayList<>();
    /**
     * Only stored here, through setMember; nothing in this class reads it.
     */
    public MemberListBean member;
    /**
     * Both flags start as "0", so until the switch reply sets them, onCategoryClick opens every
     * category without the members-only dialog.
     */
    public String words = "0";
    public String switchStatus = "0";

    public static VerbalTrickFragment newInstance() {
        Bundle args = new Bundle();
        VerbalTrickFragment fragment = new VerbalTrickFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_verbal_trick_bar;
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        adapter = new VerbalTrickAdapter(_mActivity, items);
        adapter.setListener(this);
        // A single listener instance serves both the adapter's child views and the two bar buttons
        // below.
        VerbalTrickChildClickListener childClickListener = new VerbalTrickChildClickListener(this);
        adapter.setOnItemChildClickListener(childClickListener);
        recyclerView.setAdapter(adapter);
        // The bar over the list goes to the same handler as the rows.
        for (int id : new int[]{R.id.open_exhibition, R.id.open_activation}) {
            // Position 0 is passed because these views are not rows; the listener has to tell the
            // two buttons apart by the view id.
            rootView.findViewById(id).setOnClickListener(v -> childClickListener.onItemChildClick(adapter, v, 0));
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The two requests are sent independently, with no ordering between them, so the content
        // may show before the gating flags arrive.
        HttpClient.builder().url("words/page")
                .success(new VerbalTrickSuccessCallback(this))
                .error(new VerbalTrickErrorCallback(this))
                .build().execute();
        // The token comes from SharedPreferences with "" as the default, so a user who has not
        // logged in sends an empty token.
        HttpClient.builder().url("rights/words/switch")
                .params("token", SpHelper.get(_mActivity, Constants.TOKEN, ""))
                .success(new VerbalTrickResponseCallback(this))
                .build().post();
    }

    @Override
    public void onBannerSelected(int index, BannerBean bean) {
    }

    /**
     * A category opens its lines; without word rights while members are gated it offers membership.
     */
    @Override
    public void onCategoryClick(View clickView, int subPosition, String action, String trickId) {
        // Both checks must hold for the dialog to show. With words "0" and switchStatus "1" the
        // dialog appears; with words "1", or with switchStatus "0", the list opens.
        if (words.equals("0") && switchStatus.equals("1")) {
            new ConfirmDialog(_mActivity, "仅限会员观看", new VerbalTrickDialogListener(this), "");
        } else {
            // The keyword slot is null, so the list screen searches by this category's id, and
            // action becomes its title.
            start(VerbalTrickListFragment.newInstance(null, action, trickId));
        }
    }

    /**
     * The member-list request and the code-input dialog start together; the dialog does not wait
     * for the list reply.
     */
    public static void handleSwitch(VerbalTrickFragment fragment) {
        HttpClient.builder().url("rights/words/list")
                .success(new VerbalTrickMemberResponseCallback(fragment))
                .build().execute();
        new ConfirmDialog(fragment._mActivity, "输入激活码开通话术", new VerbalTrickInputCallback(fragment), "请输入激活码");
    }

    /**
     * Called with the code typed into the dialog; the code and the stored token are posted, and
     * VerbalTrickActivateCallback gets the reply.
     */
    public static void submitInput(VerbalTrickFragment fragment, String code) {
        HttpClient.builder().url("api/code/activate")
                .params("token", SpHelper.get(fragment._mActivity, Constants.TOKEN, ""))
                .params("code", code)
                .success(new VerbalTrickActivateCallback(fragment))
                .build().post();
    }

    /**
     * Each of these getters returns the same _mActivity under a different name for a different
     * callback.
     */
    public static Context successContextOf(VerbalTrickFragment fragment) {
        return fragment._mActivity;
    }

    public static Context errorContextOf(VerbalTrickFragment fragment) {
        return fragment._mActivity;
    }

    public static Context toastContext(VerbalTrickFragment fragment) {
        return fragment._mActivity;
    }

    public static SupportActivity exhibitionHost(VerbalTrickFragment fragment) {
        return fragment._mActivity;
    }

    public static SupportActivity memberHost(VerbalTrickFragment fragment) {
        return fragment._mActivity;
    }

    public static SupportActivity searchHost(VerbalTrickFragment fragment) {
        return fragment._mActivity;
    }

    public static void setMember(VerbalTrickFragment fragment, MemberListBean member) {
        fragment.member = member;
    }

    public static void setWords(VerbalTrickFragment fragment, String words) {
        fragment.words = words;
    }

    public static void setSwitch(VerbalTrickFragment fragment, String switchStatus) {
        fragment.switchStatus = switchStatus;
    }

    /**
     * Returns words, not switchStatus, despite the name; originalSwitchOf below returns
     * switchStatus.
     */
    public static String randomSwitchOf(VerbalTrickFragment fragment) {
        return fragment.words;
    }

    public static String originalSwitchOf(VerbalTrickFragment fragment) {
        return fragment.switchStatus;
    }

    public static List<VerbalTrickItemBean> items(VerbalTrickFragment fragment) {
        return fragment.items;
    }

    public static VerbalTrickAdapter adapter(VerbalTrickFragment fragment) {
        return fragment.adapter;
    }
}
