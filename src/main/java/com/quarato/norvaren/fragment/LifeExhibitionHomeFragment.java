/*
 * Life exhibition screen: sets the title bar, requests the category types and leaves building the
 * rest to LifeExhibitionHomeCallback, which gets this fragment and can reach its host activity
 * through getHostActivity.
 */
package com.quarato.norvaren.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.quarato.norvaren.R;
import com.quarato.norvaren.base.RainBowDelagate;

import app.listeners.LifeExhibitionHomeCallback;
import http.HttpClient;
import me.yokeyword.fragmentation.SupportActivity;

/**
 * The life exhibition: a category menu beside the pictures of the chosen category.
 */
public class LifeExhibitionHomeFragment extends RainBowDelagate {

    public static SupportActivity getHostActivity(LifeExhibitionHomeFragment fragment) {
        return fragment._mActivity;
    }

    public static LifeExhibitionHomeFragment newInstance() {
        // No arguments bundle is set, and nothing in this class reads one.
        return new LifeExhibitionHomeFragment();
    }

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_life_exhibition_home;
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        initTitleBar(rootView, "生活展览");
        // Only a success handler is attached to the types request.
        HttpClient.builder()
                .url("lifeExhibition/type")
                .success(new LifeExhibitionHomeCallback(LifeExhibitionHomeFragment.this))
                .build()
                .execute();
    }
}
