/*
 * Hosts the couple-avatar screen: it sizes the top and middle bands to the screen width, shows a
 * one-time tip, and fetches the category list. The response handler gets this fragment and uses
 * its host activity. When the user picks a category, the menu fragment calls showContent, which
 * swaps the current content child for a new one. Pressing back records that the tip has been seen.
 */
package com.quarato.norvaren.fragment;

import config.Constants;

import http.HttpClient;

import app.listeners.AvatarClickListener;
import app.listeners.AvatarErrorHandler;
import app.listeners.AvatarTabResponseHandler;

import util.ScreenUtil;
import util.SpHelper;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.quarato.norvaren.R;
import com.quarato.norvaren.base.RainBowDelagate;

import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.SupportFragment;

public class CoupleAvatarFourFragment extends RainBowDelagate {
    public LinearLayout topLayout, middleLayout, tipLayout;

    /**
     * Exposes the protected _mActivity to outside code that holds this fragment.
     */
    public static SupportActivity getHostActivity(CoupleAvatarFourFragment fragment) {
        return fragment._mActivity;
    }

    public static CoupleAvatarFourFragment newInstance() {
        Bundle args = new Bundle();
        CoupleAvatarFourFragment fragment = new CoupleAvatarFourFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_couple_avatar;
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        topLayout = rootView.findViewById(R.id.ll_top);
        middleLayout = rootView.findViewById(R.id.ll_middle);
        tipLayout = rootView.findViewById(R.id.ll_tip);

        initTitleBar(rootView, "情侣头像");

        // The categories are requested only when findChildFragment(CoupleAvatarMenuFourFragment.class) gives null.
        if (findChildFragment(CoupleAvatarMenuFourFragment.class) == null) {
            requestTypes();
        }

        int screenWidth = ScreenUtil.getScreenWidth(_mActivity);
        // Sizes are in pixels from the screen width: on a 1080-wide screen the top band is 1080 by
        // 540 and the middle band is 1080 by 236 (1080 / 5 + 20).
        topLayout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, screenWidth / 2));
        middleLayout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, (screenWidth / 5) + 20));

        // The tip shows until SHOW_AVATAR_TIP is stored as false; a missing value counts as true.
        boolean showTip = (Boolean) SpHelper.get(getActivity(), Constants.SHOW_AVATAR_TIP, true);
        if (showTip) {
            tipLayout.setVisibility(View.VISIBLE);
            tipLayout.setOnClickListener(new AvatarClickListener(CoupleAvatarFourFragment.this));
        } else {
            tipLayout.setVisibility(View.GONE);
        }
    }

    public void requestTypes() {
        HttpClient.builder()
                .url("couplesPic/type")
                .success(new AvatarTabResponseHandler(CoupleAvatarFourFragment.this))
                .error(new AvatarErrorHandler(CoupleAvatarFourFragment.this))
                .build()
                .execute();
    }

    /**
     * Only hides the view; the saved flag changes only in onBackPressedSupport.
     */
    public void hideTip() {
        tipLayout.setVisibility(View.GONE);
    }

    public void showContent(CoupleAvatarContentFourFragment fragment) {
        // If findChildFragment(CoupleAvatarContentFourFragment.class) gives null, the new content is not shown.
        SupportFragment contentFragment = findChildFragment(CoupleAvatarContentFourFragment.class);
        if (contentFragment != null) {
            contentFragment.replaceFragment(fragment, false);
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // Saving false here hides the tip on later visits; returning false leaves back handling to
        // the default behaviour.
        SpHelper.put(getActivity(), Constants.SHOW_AVATAR_TIP, false);
        return false;
    }
}
