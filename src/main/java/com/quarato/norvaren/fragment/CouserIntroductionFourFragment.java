/*
 * Loads a URL into a WebView. newInstance stores the URL in the arguments and onViewCreated reads
 * it back, so the URL survives the system recreating the fragment. Page navigation goes through
 * CourseIntroWebClient, which is built with this fragment.
 */
package com.quarato.norvaren.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;

import com.quarato.norvaren.R;
import com.quarato.norvaren.base.RainBowDelagate;

import app.listeners.CourseIntroWebClient;

/**
 * The 课程介绍 page of a course detail: a web page whose links stay in this view.
 */
public class CouserIntroductionFourFragment extends RainBowDelagate {

    public static CouserIntroductionFourFragment newInstance(String url) {
        Bundle args = new Bundle();
        args.putString("url", url);
        CouserIntroductionFourFragment fragment = new CouserIntroductionFourFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_course_intro;
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        WebView webView = rootView.findViewById(R.id.intro_web);
        // Set before loadUrl so that the first page load already goes through this client.
        webView.setWebViewClient(new CourseIntroWebClient(this));
        webView.loadUrl(getArguments().getString("url"));
    }
}
