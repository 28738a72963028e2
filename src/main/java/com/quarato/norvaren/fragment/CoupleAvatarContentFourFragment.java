/*
 * Shows a four-column grid of couple avatars for one category. The category type arrives in the
 * arguments, is read in onCreate, and is sent with the request made in onViewCreated. The response
 * handler and error callback get this fragment and reach the adapter and list through the static
 * getters. A long press on an item leads, through showSaveDialog, to a dialog asking whether to
 * save that image.
 */
package com.quarato.norvaren.fragment;

import http.HttpClient;

import app.listeners.CoupleAvatarLongClickListener;
import app.listeners.CoupleAvatarConfirmCallback;
import app.listeners.CoupleAvatarErrorCallback;
import app.listeners.AvatarResponseHandler;

import util.ScreenUtil;

import dialog.ConfirmDialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quarato.norvaren.R;
import com.quarato.norvaren.adapter.CoupleAvatarContentAdapter;
import com.quarato.norvaren.base.RainBowDelagate;
import com.quarato.norvaren.model.AvatarBean;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.anim.DefaultNoAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class CoupleAvatarContentFourFragment extends RainBowDelagate {
    public static final String MENU_ARG_KEY = "arg_menu";
    public RecyclerView recyclerView;
    public CoupleAvatarContentAdapter avatarAdapter;
    public List<AvatarBean> avatars = new ArrayList<>();
    /**
     * Filled in onCreate, and stays null if the fragment has no arguments; sent as the "type"
     * parameter.
     */
    public String menuType;

    public static void openSaveDialog(CoupleAvatarContentFourFragment fragment, String imageUrl) {
        fragment.showSaveDialog(imageUrl);
    }

    public static CoupleAvatarContentAdapter getAvatarAdapter(CoupleAvatarContentFourFragment fragment) {
        return fragment.avatarAdapter;
    }

    public static List getAvatars(CoupleAvatarContentFourFragment fragment) {
        return fragment.avatars;
    }

    public static CoupleAvatarContentFourFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString(MENU_ARG_KEY, type);
        CoupleAvatarContentFourFragment fragment = new CoupleAvatarContentFourFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_couple_avatar_content;
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultNoAnimator();
    }


    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        // initViews must run first: it creates avatarAdapter, and the listener call below would
        // otherwise hit a null field.
        initViews(rootView);
        requestAvatars();

        avatarAdapter.setOnItemChildLongClickListener(new CoupleAvatarLongClickListener(CoupleAvatarContentFourFragment.this));
    }

    private void initViews(View rootView) {
        recyclerView = rootView.findViewById(R.id.rv_couple_avatar);

        // A GridLayoutManager with 4 spans and vertical orientation gives four avatars per row,
        // scrolling down.
        LinearLayoutManager layoutManager = new GridLayoutManager(_mActivity, 4);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        int screenWidth = ScreenUtil.getScreenWidth(_mActivity);
        // The adapter shares the avatars list itself, so a handler that adds to it through
        // getAvatars must then notify the adapter for new items to appear.
        avatarAdapter = new CoupleAvatarContentAdapter(avatars, screenWidth);
        recyclerView.setAdapter(avatarAdapter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            menuType = bundle.getString(MENU_ARG_KEY);
        }
    }

    /**
     * Runs once per view creation and carries only the type parameter; results and failures go to
     * the handler classes, each given this fragment.
     */
    public void requestAvatars() {
        HttpClient.builder()
                .url("couplesPic/getByType")
                .params("type", menuType)
                .success(new AvatarResponseHandler(CoupleAvatarContentFourFragment.this))
                .error(new CoupleAvatarErrorCallback(CoupleAvatarContentFourFragment.this))
                .build()
                .execute();
    }

    private void showSaveDialog(String imageUrl) {
        // The prompt asks whether to save the image; the callback holds the URL to act on once the
        // user confirms.
        new ConfirmDialog(_mActivity, "是否保存图片", new CoupleAvatarConfirmCallback(CoupleAvatarContentFourFragment.this, imageUrl), "");
    }
}
