/*
 * Shows a video course's cover, title, teacher and study count, with the introduction and comments
 * under two tabs. onViewCreated keeps the root view and the comment views, wires the send button,
 * adds the tabs and loads the introduction page into its container. It then posts
 * VideoDetailRunnable, which is expected to call runScheduledTask to request the detail.
 * showDetail writes that detail into rootView. The listeners reach the comment box and host
 * activity through the static getters.
 */
package com.quarato.norvaren.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quarato.norvaren.R;
import com.quarato.norvaren.base.RainBowDelagate;
import com.quarato.norvaren.model.CousersDeatilListBean;

import app.listeners.VideoCommentCallback;
import app.listeners.VideoDetailResponseCallback;
import app.listeners.VideoDetailRunnable;
import app.listeners.VideoTabSelectedListener;
import config.Constants;
import http.HttpClient;
import me.yokeyword.fragmentation.SupportActivity;
import util.SpHelper;

/**
 * Course detail: cover, title and teacher, with the tabs 课程介绍 (a web page) and 课程评价 (a
 * comment box). The detail is asked for once the screen is laid out.
 */
public class VideoCourseDetailFragment extends RainBowDelagate {

    public String title;
    public String id;
    /**
     * Kept so that showDetail, a static method running after the request, can find views without a
     * live reference to the view it was given.
     */
    public View rootView;
    public View commentLayout;
    public EditText commentInput;

    public static VideoCourseDetailFragment newInstance(String title, String id) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("id", id);
        VideoCourseDetailFragment fragment = new VideoCourseDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_video_course_detail;
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        this.rootView = rootView;
        title = getArguments().getString("title");
        id = getArguments().getString("id");
        initTitleBar(rootView, title);
        commentLayout = rootView.findViewById(R.id.comment_layout);
        commentInput = rootView.findViewById(R.id.comment_input);
        // The anonymous listener reads id and commentInput each time it is clicked, so it always
        // sends the current text, trimmed at both ends.
        rootView.findViewById(R.id.comment_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HttpClient.builder().url("api/course/comment")
                        .params("id", id)
                        .params("content", commentInput.getText().toString().trim())
                        .params("token", SpHelper.get(_mActivity, Constants.TOKEN, ""))
                        .success(new VideoCommentCallback(VideoCourseDetailFragment.this))
                        .build().post();
            }
        });
        TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
        // The listener is attached before any tab exists, so it also hears the selection TabLayout
        // makes when the first tab is added.
        tabLayout.addOnTabSelectedListener(new VideoTabSelectedListener(this));
        tabLayout.addTab(tabLayout.newTab().setText("课程介绍"));
        tabLayout.addTab(tabLayout.newTab().setText("课程评价"));
        // The introduction fragment gets a full URL built from Constants.BASE_URL, the introduce
        // path and this course's id.
        loadRootFragment(R.id.course_intro_container,
                CouserIntroductionFourFragment.newInstance(Constants.BASE_URL + "api/course/introduce?id=" + id));
        // Handler.post defers VideoDetailRunnable to a later pass of the main thread's message
        // queue, after onViewCreated has returned.
        new Handler().post(new VideoDetailRunnable(this));
    }

    public static void runScheduledTask(VideoCourseDetailFragment fragment) {
        HttpClient.builder().url("api/course/detail")
                .params("id", fragment.id)
                .success(new VideoDetailResponseCallback(fragment))
                .build().execute();
    }

    public static void showDetail(VideoCourseDetailFragment fragment, CousersDeatilListBean bean) {
        // The reply may come back after the view has been destroyed; without this check, rootView
        // would still hold the old views and they would be written to.
        if (fragment.getView() == null) {
            return;
        }
        ((TextView) fragment.rootView.findViewById(R.id.title_text)).setText(bean.data.title);
        ((TextView) fragment.rootView.findViewById(R.id.item_title)).setText(bean.data.title);
        ((TextView) fragment.rootView.findViewById(R.id.lesson_teacher)).setText(bean.data.author);
        ((TextView) fragment.rootView.findViewById(R.id.video_num)).setText(bean.data.studyNum);
        Glide.with(fragment).load(bean.data.bannerUrl).into((ImageView) fragment.rootView.findViewById(R.id.lesson_cover));
    }

    public static EditText getCommentInput(VideoCourseDetailFragment fragment) {
        return fragment.commentInput;
    }

    public static View getCommentLayout(VideoCourseDetailFragment fragment) {
        return fragment.commentLayout;
    }

    public static SupportActivity getHostActivity(VideoCourseDetailFragment fragment) {
        return fragment._mActivity;
    }
}
