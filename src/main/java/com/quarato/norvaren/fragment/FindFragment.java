/*
 * Hosts two child screens, articles and courses, under a tab bar. onViewCreated loads both
 * children into find_container with the first shown, then adds the two tabs. The tab listener gets
 * this fragment and reaches the children through fragmentsOf, so tab position i matches
 * fragments[i].
 */
package com.quarato.norvaren.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.quarato.norvaren.R;
import com.quarato.norvaren.base.RainBowDelagate;

import app.listeners.FindTabSelectedListener;
import me.yokeyword.fragmentation.SupportFragment;

/**
 * 发现: tabs 文章 and 课程 over two child screens.
 */
public class FindFragment extends RainBowDelagate {

    public SupportFragment[] fragments = new SupportFragment[2];

    public static FindFragment newInstance() {
        Bundle args = new Bundle();
        FindFragment fragment = new FindFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_find;
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        fragments[0] = ArticleTeachFragment.newInstance();
        fragments[1] = FMHomeFragment.newInstance();
        // Both children are loaded up front; index 0 is visible, matching the first tab added
        // below.
        loadMultipleRootFragment(R.id.find_container, 0, fragments);
        TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
        // Attached before the tabs are added, so the automatic selection of the first tab that
        // TabLayout makes on the first addTab is already reported to the listener.
        tabLayout.addOnTabSelectedListener(new FindTabSelectedListener(this));
        tabLayout.addTab(tabLayout.newTab().setText("文章"));
        tabLayout.addTab(tabLayout.newTab().setText("课程"));
    }

    public static SupportFragment[] fragmentsOf(FindFragment fragment) {
        return fragment.fragments;
    }
}
