/*
 * Hosts the horoscope screen: a horizontal gallery of the twelve signs above five tabs paged by a
 * ViewPager. The gallery items are built from index-aligned arrays of icons, names and date
 * ranges. Selection and click listeners receive this fragment and reach its views and keys through
 * the static getters. The tabs are content fragments created with timeTypes 1 to 5, and each reads
 * the static selectedStar when it loads.
 */
package com.quarato.norvaren.fragment;

import app.norvaren.listeners.StarItemAdapter;

import app.listeners.ConstellationTabSelectListener;
import app.listeners.ConstellationAdapter;
import app.listeners.ConstellationItemClickListener;

import widgets.GalleryItemListener;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quarato.norvaren.R;
import com.quarato.norvaren.adapter.PracticePageAdapter;
import com.quarato.norvaren.base.RainBowDelagate;
import com.quarato.norvaren.model.ClassifyBean;
import com.quarato.norvaren.model.StarItemBean;
import com.quarato.norvaren.widget.GalleryLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class ConstellationFragment extends RainBowDelagate {
    public RecyclerView recyclerView;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public List<Fragment> fragments = new ArrayList<>();
    public List<ClassifyBean> classifies = new ArrayList<>();
    /**
     * A static shared with every ConstellationContentFragment, which uses it for the cache key and
     * the request; it starts as the first entry of starKeys.
     */
    public static String selectedStar = "baiyang";
    /**
     * starIcons, starNames, starDates and starKeys are parallel: index i in each describes the
     * same sign, so reordering one array means reordering all four.
     */
    public Integer[] starIcons = new Integer[]{R.drawable.ic_baiyang,
            R.drawable.ic_jinniu,
            R.drawable.ic_shuangzi,
            R.drawable.ic_juxie,
            R.drawable.ic_shizi,
            R.drawable.ic_chunv,
            R.drawable.ic_tiancheng,
            R.drawable.ic_tianxie,
            R.drawable.ic_sheshou,
            R.drawable.ic_mojie,
            R.drawable.ic_shuiping,
            R.drawable.ic_shuangyu};
    public String[] starNames = new String[]{
            "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天平座", "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座"
    };
    public String[] starDates = new String[]{
            "03.21-04.19", "04.20-05.20", "05.21-06.20", "06.21-07.21", "07.22-08.22", "08.23-09.22", "09.23-10.22",
            "10.23-11.21", "11.22-12.21", "12.22-01.19", "01.20-02.18", "02.19-03.20"
    };

    public List<StarItemBean> starItems = new ArrayList<>();
    public String[] starKeys = new String[]{"baiyang", "jinniu", "shuangzi", "juxie", "shizi", "chunv", "tiancheng", "tianxie", "sheshou", "mojie", "shuiping", "shuangyu"};

    /**
     * Static getters expose the keys, gallery, tabs and page fragments to outside code that is
     * handed this fragment.
     */
    public static String[] getStarKeys(ConstellationFragment fragment) {
        return fragment.starKeys;
    }

    public static RecyclerView getRecyclerView(ConstellationFragment fragment) {
        return fragment.recyclerView;
    }

    public static TabLayout getTabLayout(ConstellationFragment fragment) {
        return fragment.tabLayout;
    }

    public static List<Fragment> getFragments(ConstellationFragment fragment) {
        return fragment.fragments;
    }

    public static ConstellationFragment newInstance() {
        Bundle args = new Bundle();
        ConstellationFragment fragment = new ConstellationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_constellation;
    }


    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        recyclerView = rootView.findViewById(R.id.rv_stars);
        tabLayout = rootView.findViewById(R.id.tab_layout);
        viewPager = rootView.findViewById(R.id.vp_content);

        GalleryLayoutManager starLayoutManager = new GalleryLayoutManager(GalleryLayoutManager.HORIZONTAL);
        starLayoutManager.attach(recyclerView, 1);
        starLayoutManager.setGalleryItemListener(new GalleryItemListener());

        // The loop length comes from starIcons, so starNames and starDates must have at least as
        // many entries.
        for (int i = 0; i < starIcons.length; i++) {
            StarItemBean item = new StarItemBean();
            item.bgImg = starIcons[i];
            item.starName = starNames[i];
            item.starTime = starDates[i];
            starItems.add(item);
        }
        starLayoutManager.setOnItemSelectedListener(new ConstellationTabSelectListener(ConstellationFragment.this));
        StarItemAdapter adapter = new ConstellationAdapter(ConstellationFragment.this, starItems);
        adapter.setListener(new ConstellationItemClickListener(ConstellationFragment.this));
        recyclerView.setAdapter(adapter);

        // i runs from 1 to 5 and doubles as each page's timeType. The titles mean today, tomorrow,
        // this week, this month and this year, in the same order as ConstellationContentFragment's
        // period mapping.
        for (int i = 1; i < 6; i++) {
            ClassifyBean classify = new ClassifyBean();
            if (i == 1) classify.title = "今天";
            if (i == 2) classify.title = "明天";
            if (i == 3) classify.title = "本周";
            if (i == 4) classify.title = "本月";
            if (i == 5) classify.title = "今年";
            classifies.add(classify);

            fragments.add(ConstellationContentFragment.newInstance(i));
        }

        // The child fragment manager is used because these pages are nested inside this fragment.
        viewPager.setAdapter(new PracticePageAdapter(getChildFragmentManager(), fragments, classifies));
        tabLayout.setupWithViewPager(viewPager);

        // A limit equal to the page count (5) keeps every tab's fragment alive while the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
    }
}
