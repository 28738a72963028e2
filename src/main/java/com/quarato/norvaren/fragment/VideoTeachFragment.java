/*
 * Builds the video teaching screen: a title bar, a tab strip over a pager, and a button that opens
 * all categories. onViewCreated requests the category list and hands the fragment to the success
 * and error callbacks. initTabs then turns classifyList into one page per category and binds the
 * tabs to the pager. classifyList must be filled before initTabs runs, because the pages are built
 * from it.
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
import com.quarato.norvaren.adapter.PracticePageAdapter;
import com.quarato.norvaren.base.RainBowDelagate;
import com.quarato.norvaren.model.ClassifyBean;

import java.util.ArrayList;
import java.util.List;

import app.listeners.VideoCategoryClickListener;
import app.listeners.VideoTeachErrorCallback;
import app.listeners.VideoTeachTabResponseCallback;
import http.HttpClient;
import me.yokeyword.fragmentation.SupportActivity;

/**
 * 视频教学: category tabs from the server and a "全部分类" grid. The first tab is the course feed,
 * the second the course list, the others list the videos of their category.
 */
public class VideoTeachFragment extends RainBowDelagate {

    /**
     * Read by index in initTabs, so the order of the entries decides which page type each tab
     * gets.
     */
    public List<ClassifyBean> classifyList = new ArrayList<>();
    public View classifyButton;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    public static VideoTeachFragment newInstance() {
        return new VideoTeachFragment();
    }

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_video_teach;
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        initTitleBar(rootView, "视频教学");
        tabLayout = rootView.findViewById(R.id.tab_layout);
        viewPager = rootView.findViewById(R.id.video_pager);
        classifyButton = rootView.findViewById(R.id.video_all_category);
        classifyButton.setOnClickListener(new VideoCategoryClickListener(this));
        HttpClient.builder().url("api/video/classify")
                .success(new VideoTeachTabResponseCallback(this))
                .error(new VideoTeachErrorCallback(this))
                .build().execute();
    }

    public static void initTabs(VideoTeachFragment fragment) {
        List<Fragment> pages = new ArrayList<>();
        // Builds one page per entry, so page i always matches classifyList.get(i); with 3 entries
        // the pages are the course feed, the course list and one video page for the id of entry 2.
        for (int i = 0; i < fragment.classifyList.size(); i++) {
            pages.add(i == 0 ? VideoTeachCourseFragment.newInstance()
                    : i == 1 ? CouserListFragment.newInstance()
                    : VideoFourFragment.newInstance(fragment.classifyList.get(i).id));
        }
        // The adapter gets the same list for its tab titles, which keeps the titles and the pages
        // the same length.
        fragment.viewPager.setAdapter(new PracticePageAdapter(fragment.getChildFragmentManager(), pages, fragment.classifyList));
        // Called after setAdapter so the tab strip is built from the adapter's pages; an empty
        // classifyList gives an empty pager and no tabs.
        fragment.tabLayout.setupWithViewPager(fragment.viewPager);
    }

    public static SupportActivity getHostActivity(VideoTeachFragment fragment) {
        return fragment._mActivity;
    }

    public static View classifyButtonOf(VideoTeachFragment fragment) {
        return fragment.classifyButton;
    }

    public static List<ClassifyBean> classifyListOf(VideoTeachFragment fragment) {
        return fragment.classifyList;
    }

    public static TabLayout getTabLayout(VideoTeachFragment fragment) {
        return fragment.tabLayout;
    }

    public static ViewPager viewPager(VideoTeachFragment fragment) {
        return fragment.viewPager;
    }
}
