/*
 * Builds the wallpaper screen with a title bar, a tab strip and a pager, then asks the server for
 * the wallpaper categories. The success and empty listeners both receive this fragment. The static
 * getters expose the tab layout, the pager, classifyList and fragmentList to code that holds only
 * the fragment. No tabs or pages exist until a reply arrives.
 */
package com.quarato.norvaren.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.quarato.norvaren.R;
import com.quarato.norvaren.base.RainBowDelagate;
import com.quarato.norvaren.model.ClassifyBean;

import java.util.ArrayList;
import java.util.List;

import app.listeners.WallpaperEmptyListener;
import app.listeners.WallpaperTabListener;
import http.HttpClient;

/**
 * Wallpaper categories as tabs over a pager, one WallpaperContentFragment per category.
 */
public class WallpaperFragment extends RainBowDelagate {
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public List<ClassifyBean> classifyList = new ArrayList<>();
    /**
     * Starts empty; nothing in this class adds to it or to classifyList.
     */
    public List<Fragment> fragmentList = new ArrayList<>();

    public static List<ClassifyBean> getClassifyList(WallpaperFragment fragment) {
        return fragment.classifyList;
    }

    public static TabLayout getTabLayout(WallpaperFragment fragment) {
        return fragment.tabLayout;
    }

    public static List<Fragment> getFragmentList(WallpaperFragment fragment) {
        return fragment.fragmentList;
    }

    public static ViewPager getViewPager(WallpaperFragment fragment) {
        return fragment.viewPager;
    }

    public static WallpaperFragment newInstance() {
        return new WallpaperFragment();
    }

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_wallpaper;
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        initTitleBar(rootView, "精美壁纸");
        tabLayout = rootView.findViewById(R.id.tab_layout);
        viewPager = rootView.findViewById(R.id.vp_content);
        // Only success and empty handlers are set on this request.
        HttpClient.builder()
                .url("wallpaper/type")
                .success(new WallpaperTabListener(WallpaperFragment.this))
                .empty(new WallpaperEmptyListener(WallpaperFragment.this))
                .build()
                .execute();
    }
}
