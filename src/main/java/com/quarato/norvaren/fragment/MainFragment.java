/*
 * Top-level shell holding five root screens in main_container, switched by a four-tab bottom bar.
 * onViewCreated creates all five, shows index 0, adds the tabs and hands this fragment to the tab,
 * hint and notice listeners. Those listeners read the fragments array and a Context through the
 * static accessors.
 */
package com.quarato.norvaren.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.jin.rainbow.ui.bottombar.BottomBar;
import com.jin.rainbow.ui.bottombar.BottomBarTab;
import com.quarato.norvaren.R;
import com.quarato.norvaren.base.RainBowDelagate;

import app.listeners.MainHintCloseListener;
import app.listeners.MainNoticeCloseListener;
import app.listeners.MainTabSelectListener;
import config.Constants;
import me.yokeyword.fragmentation.SupportFragment;
import util.SpHelper;

/**
 * App shell: a bottom bar over the top-level screens. Tab 3 shows fragments[3] while a VIP count
 * down is stored and fragments[4] otherwise.
 */
public class MainFragment extends RainBowDelagate {

    /**
     * Index order is fixed by onViewCreated: 0 home, 1 chat lines, 2 find, 3 VerbalTrickFragment,
     * 4 MyFragment; refreshUserInfo casts index 4, so it must stay a MyFragment.
     */
    public SupportFragment[] fragments = new SupportFragment[5];
    public BottomBar bottomBar;

    public static MainFragment newInstance() {
        Bundle args = new Bundle();
        MainFragment fragment = new MainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        fragments[0] = IndexFourFragment.newInstance();
        fragments[1] = VerbalTrickHomeFragment.newInstance();
        fragments[2] = FindFragment.newInstance();
        fragments[3] = VerbalTrickFragment.newInstance();
        fragments[4] = MyFragment.newInstance();
        // All five are added now with index 0 shown; the rest stay hidden until a tab shows them.
        loadMultipleRootFragment(R.id.main_container, 0, fragments);
        bottomBar = rootView.findViewById(R.id.bottom_bar);
        // Four tabs for five fragments, so the tab listener decides which fragment each tab shows.
        bottomBar.addItem(new BottomBarTab(_mActivity, R.drawable.icon_tricks_pink, "首页"));
        bottomBar.addItem(new BottomBarTab(_mActivity, R.drawable.icon_tricks_purple, "话术"));
        bottomBar.addItem(new BottomBarTab(_mActivity, R.drawable.icon_tricks_blue, "发现"));
        bottomBar.addItem(new BottomBarTab(_mActivity, R.drawable.icon_tricks_green, "我的"));
        bottomBar.setOnTabSelectedListener(new MainTabSelectListener(this));
        rootView.findViewById(R.id.main_hint).setOnClickListener(new MainHintCloseListener(this));
        rootView.findViewById(R.id.main_notice).setOnClickListener(new MainNoticeCloseListener(this));
    }

    public static Context spContext(MainFragment fragment) {
        return fragment._mActivity;
    }

    public static SupportFragment[] fragments(MainFragment fragment) {
        return fragment.fragments;
    }

    /**
     * Called after a login, so the "my" page shows the new user.
     */
    public void refreshUserInfo() {
        // fragments[4] is filled in onViewCreated, so a call before then passes null.
        MyFragment.loadUserInfo((MyFragment) fragments[4]);
    }

    /**
     * The search banner was closed: it stays hidden from now on.
     */
    public void onSearchBannerClosed() {
        // Written to SpHelper as false under Constants.SHOW_BANNER.
        SpHelper.put(_mActivity, Constants.SHOW_BANNER, false);
    }
}
