/*
 * Builds the article feed of one category as a flat list of typed rows, which it shares with the
 * adapter. onViewCreated reads the category id from the arguments and wires the refresh and item
 * listeners. It then renders whatever reply is cached and requests a fresh one. showData is static
 * and takes a reply string, so the listener classes can call it with a reply. Because the cache
 * key is one constant for every category, showData ignores any reply whose classifyId differs from
 * this fragment's.
 */
package com.quarato.norvaren.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quarato.norvaren.R;
import com.quarato.norvaren.adapter.ArticleTeachCoursesAdapter;
import com.quarato.norvaren.base.RainBowDelagate;
import com.quarato.norvaren.model.BannerBean;
import com.quarato.norvaren.model.HomeItemBean;
import com.quarato.norvaren.model.HomeListItemBean;
import com.quarato.norvaren.model.QuestionTimeBean;

import java.util.ArrayList;
import java.util.List;

import app.listeners.ArticleItemChildClickListener;
import app.listeners.ArticleItemClickListener;
import app.listeners.ArticleTeachCourseFourEmptyListener;
import app.listeners.ArticleTeachCourseFourLikeListener;
import app.listeners.ArticleTeachCourseFourRefreshListener;
import app.listeners.ArticleTeachCourseFourSuccessListener;
import config.Constants;
import http.HttpClient;
import json.JsonParser;
import me.yokeyword.fragmentation.SupportActivity;
import util.SpHelper;

/**
 * Article feed of one category: banner, long-image intro, 精选文章/聊天案例 entries, questions and
 * articles with likes. The last reply is cached under ARTICLE_COURSE_CACHE.
 */
public class ArticleTeachCourseFourFragment extends RainBowDelagate {

    /** Row types of the feed. */
    public static final int TYPE_BANNER = 1, TYPE_LONG_IMAGE = 2, TYPE_ENTRY = 3, TYPE_QUESTION = 4, TYPE_ARTICLE = 5;

    /** Reply of the feed request. */
    public static class ArticleCourseBean {
        /**
         * showData treats only 200 as a usable reply.
         */
        public int code;
        public String message;
        public Data data;

        /**
         * showData reads banners, questions and articles without null checks, so a 200 reply must
         * carry all three lists, even when they are empty; a null list would throw.
         */
        public static class Data {
            public String classifyId;
            public List<BannerBean> banners;
            public List<QuestionTimeBean> questions;
            public List<HomeListItemBean> articles;
        }
    }

    /**
     * Copied from the arguments in onViewCreated and compared with each reply's classifyId.
     */
    public String classifyId;
    /**
     * The same list instance is given to the adapter at construction and again in setNewData;
     * showData clears and refills it in place.
     */
    public List<HomeItemBean> itemList = new ArrayList<>();
    public ArticleTeachCoursesAdapter adapter;
    public SwipeRefreshLayout refreshLayout;

    public static ArticleTeachCourseFourFragment newInstance(String classifyId) {
        ArticleTeachCourseFourFragment fragment = new ArticleTeachCourseFourFragment();
        Bundle args = new Bundle();
        args.putString("classifyId", classifyId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_article_course;
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        // Must be set before showData runs, because showData compares against it and would throw
        // on null.
        classifyId = getArguments().getString("classifyId");
        refreshLayout = rootView.findViewById(R.id.article_refresh);
        refreshLayout.setOnRefreshListener(new ArticleTeachCourseFourRefreshListener(this));
        RecyclerView recyclerView = rootView.findViewById(R.id.article_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ArticleTeachCoursesAdapter(itemList);
        adapter.setOnItemClickListener(new ArticleItemClickListener(this));
        adapter.setOnItemChildClickListener(new ArticleItemChildClickListener(this));
        recyclerView.setAdapter(adapter);
        // The cache is shown at once when it holds this category's feed; a fresh reply replaces it.
        showData(this, (String) SpHelper.get(getActivity(), Constants.ARTICLE_COURSE_CACHE, ""));
        requestData();
    }

    /**
     * Sends the category id and the token, which falls back to "", and uses execute() where
     * likeArticle uses post().
     */
    public void requestData() {
        HttpClient.builder().url("api/article/course")
                .params("classifyId", classifyId)
                .params("token", SpHelper.get(getActivity(), Constants.TOKEN, ""))
                .success(new ArticleTeachCourseFourSuccessListener(this))
                .error(new ArticleTeachCourseFourEmptyListener(this))
                .build().execute();
    }

    public static void showData(ArticleTeachCourseFourFragment fragment, String response) {
        // An empty string, meaning nothing is cached, skips parsing; a null from the parser goes
        // to the same early return.
        ArticleCourseBean bean = response.isEmpty() ? null : new JsonParser<ArticleCourseBean>().parse(response, ArticleCourseBean.class);
        // Returns without touching the list when the reply is missing, is not 200, or is for
        // another category, so the rows already on screen stay as they are.
        if (bean == null || bean.code != 200 || !fragment.classifyId.equals(bean.data.classifyId)) {
            return;
        }
        // Row order is banner (only when there are banners), long image, two entry rows, each
        // question, then each article. Example: 3 banners, 2 questions and 4 articles give
        // 1+1+2+2+4 = 10 rows; with no banners the same reply gives 9.
        fragment.itemList.clear();
        // The adapter keeps the banners in its own list, so that list is replaced here along with
        // the rows.
        fragment.adapter.banners.clear();
        fragment.adapter.banners.addAll(bean.data.banners);
        if (!bean.data.banners.isEmpty()) {
            fragment.itemList.add(row(TYPE_BANNER, null));
        }
        fragment.itemList.add(row(TYPE_LONG_IMAGE, null));
        // The entry rows do not come from the reply; each is a new HomeListItemBean carrying only
        // a title.
        for (String title : new String[]{"精选文章", "聊天案例"}) {
            HomeListItemBean entry = new HomeListItemBean();
            entry.title = title;
            fragment.itemList.add(row(TYPE_ENTRY, entry));
        }
        for (QuestionTimeBean question : bean.data.questions) {
            // Question rows have no listItemBean; their data is held in questionTimeBean instead.
            HomeItemBean item = row(TYPE_QUESTION, null);
            item.questionTimeBean = question;
            fragment.itemList.add(item);
        }
        for (HomeListItemBean article : bean.data.articles) {
            fragment.itemList.add(row(TYPE_ARTICLE, article));
        }
        fragment.adapter.setNewData(fragment.itemList);
    }

    /**
     * Builds one row of the given type; listItemBean is null for the banner, long-image and
     * question rows.
     */
    private static HomeItemBean row(int type, HomeListItemBean listItemBean) {
        HomeItemBean item = new HomeItemBean();
        item.itemType = type;
        item.listItemBean = listItemBean;
        return item;
    }

    /** Likes the article of row position; its count goes up by one when the server accepts. */
    public static void likeArticle(ArticleTeachCourseFourFragment fragment, String id, int position, int child) {
        // Only a success listener is set; it receives the row position, which picks the row whose
        // count goes up.
        HttpClient.builder().url("api/article/like")
                .params("id", id)
                .params("token", SpHelper.get(fragment.getActivity(), Constants.TOKEN, ""))
                .success(new ArticleTeachCourseFourLikeListener(fragment, position))
                .build().post();
    }

    /**
     * Returns _mActivity for the listener classes that hold this fragment.
     */
    public static SupportActivity getHostActivity(ArticleTeachCourseFourFragment fragment) {
        return fragment._mActivity;
    }
}
