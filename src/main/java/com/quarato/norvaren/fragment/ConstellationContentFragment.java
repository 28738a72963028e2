/*
 * Shows one time period of a zodiac-sign forecast: four score bars with percent labels and five
 * text sections. The period is fixed by the timeType argument (1 today, 2 tomorrow, 3 week, 4
 * month, 5 year). On lazy init it reads a cached JSON response for the selected sign and today's
 * date, parses it into bean and renders it; with no cache it sends a network request. The static
 * accessors let code given this fragment read or replace bean and re-render through updateViews.
 * Views must be bound by onViewCreated before updateViews runs, because it writes to those fields
 * without null checks.
 */
package com.quarato.norvaren.fragment;

import config.Constants;
import http.HttpClient;

import app.listeners.ConstellationResponseHandler;

import util.DateUtils;
import util.SpHelper;

import json.JsonParser;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarato.norvaren.R;
import com.quarato.norvaren.base.RainBowDelagate;
import com.quarato.norvaren.model.ConstellationBean;
import com.quarato.norvaren.model.ConstellationItemBean;

import java.util.Calendar;

public class ConstellationContentFragment extends RainBowDelagate {
    public RelativeLayout overviewLayout;
    public TextView overviewTitle;
    public ProgressBar generalProgress;
    public TextView generalPercent;

    public RelativeLayout workLayout;
    public TextView workTitle;
    public ProgressBar workProgress;
    public TextView workPercent;

    public RelativeLayout loveLayout;
    public TextView loveTitle;
    public ProgressBar loveProgress;
    public TextView lovePercent;

    public RelativeLayout moneyLayout;
    public TextView moneyTitle;
    public ProgressBar moneyProgress;
    public TextView moneyPercent;

    public RelativeLayout healthLayout;
    public TextView healthTitle;
    public ProgressBar healthProgress;
    public TextView healthPercent;

    public TextView generalText, workText, loveText, moneyText, healthText;
    public int timeType;

    public ConstellationBean bean;
    public RelativeLayout generalTextContainer, workTextContainer, loveTextContainer, moneyTextContainer, healthTextContainer;

    /**
     * Static accessors give outside code that holds this fragment access to bean and to the
     * private updateViews; setBean does not re-render, so refreshViews has to follow it for the
     * new data to appear.
     */
    public static ConstellationBean getBean(ConstellationContentFragment fragment) {
        return fragment.bean;
    }

    public static void refreshViews(ConstellationContentFragment fragment) {
        fragment.updateViews();
    }

    /**
     * Returns the bean it stores, so a caller can assign it and use it in one expression.
     */
    public static ConstellationBean setBean(ConstellationContentFragment fragment, ConstellationBean bean) {
        fragment.bean = bean;
        return bean;
    }

    /**
     * The period number goes into the arguments Bundle rather than a field so it survives fragment
     * recreation; onLazyInitView reads it back into timeType.
     */
    public static ConstellationContentFragment newInstance(int timeType) {
        Bundle args = new Bundle();
        ConstellationContentFragment fragment = new ConstellationContentFragment();
        args.putInt("timeType", timeType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_constellation_content;
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        initViews(rootView);
    }

    /**
     * Binds each section's layout, title, progress bar, percent label, text view and text
     * container; updateViews later writes to these fields directly.
     */
    private void initViews(View rootView) {
        overviewLayout = rootView.findViewById(R.id.rl_overview);
        overviewTitle = rootView.findViewById(R.id.tv_overview);

        generalProgress = rootView.findViewById(R.id.pb_overview);
        generalPercent = rootView.findViewById(R.id.tv_overview_percent);

        workLayout = rootView.findViewById(R.id.rl_work);
        workTitle = rootView.findViewById(R.id.tv_work);
        workProgress = rootView.findViewById(R.id.pb_work);
        workPercent = rootView.findViewById(R.id.tv_work_percent);


        loveLayout = rootView.findViewById(R.id.rl_love);
        loveTitle = rootView.findViewById(R.id.tv_love);
        loveProgress = rootView.findViewById(R.id.pb_love);
        lovePercent = rootView.findViewById(R.id.tv_love_percent);

        moneyLayout = rootView.findViewById(R.id.rl_money);
        moneyTitle = rootView.findViewById(R.id.tv_money);
        moneyProgress = rootView.findViewById(R.id.pb_money);
        moneyPercent = rootView.findViewById(R.id.tv_money_percent);


        healthLayout = rootView.findViewById(R.id.rl_health);
        healthTitle = rootView.findViewById(R.id.tv_health);
        healthProgress = rootView.findViewById(R.id.pb_health);
        healthPercent = rootView.findViewById(R.id.tv_health_percent);


        generalText = rootView.findViewById(R.id.tv_overview_text);
        workText = rootView.findViewById(R.id.tv_work_text);
        loveText = rootView.findViewById(R.id.tv_love_text);
        moneyText = rootView.findViewById(R.id.tv_money_text);
        healthText = rootView.findViewById(R.id.tv_health_text);

        healthTextContainer = rootView.findViewById(R.id.rl_health_text);
        generalTextContainer = rootView.findViewById(R.id.rl_overview_text);
        workTextContainer = rootView.findViewById(R.id.rl_work_text);
        loveTextContainer = rootView.findViewById(R.id.rl_love_text);
        moneyTextContainer = rootView.findViewById(R.id.rl_money_text);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        Log.e("111111--->", "onLazyInitView");
        // timeType has to be set before either branch below, since updateViews and the cached path
        // both depend on it to pick the period.
        timeType = getArguments().getInt("timeType");
        // The cache key is the sign key shared through ConstellationFragment.selectedStar plus
        // today's date, so each day is asked for once. The default "" counts as nothing cached and
        // leads to a network request.
        String json = (String) SpHelper.get(getActivity(), ConstellationFragment.selectedStar + DateUtils.format("yyyy-MM-dd"), "");
        if (TextUtils.isEmpty(json)) {
            // The handler stores the response under the same sign-and-date key.
            requestData(ConstellationFragment.selectedStar);
        } else {
            // If parsing returns null, nothing is rendered and the views keep their layout
            // defaults.
            bean = new JsonParser<ConstellationBean>().parse(json, ConstellationBean.class);
            if (bean != null) updateViews();
        }
    }

    /**
     * Requires bean to be non-null; if showapi_res_body is null, the method returns without
     * touching any view.
     */
    private void updateViews() {
        ConstellationBean.ConstellationBodyBean body = bean.showapi_res_body;
        if (body != null) {
            // updateViews can run several times on the same views through refreshViews, so every
            // container is reset to visible before the empty-text checks below.
            generalTextContainer.setVisibility(View.VISIBLE);
            workTextContainer.setVisibility(View.VISIBLE);
            moneyTextContainer.setVisibility(View.VISIBLE);
            loveTextContainer.setVisibility(View.VISIBLE);
            healthTextContainer.setVisibility(View.VISIBLE);
            // Periods 1 to 4 choose an item here; period 5 reads body.year in its own branch
            // because its scores come as text.
            ConstellationItemBean item = null;
            if (timeType == 1) {
                item = body.day;
            } else if (timeType == 2) {
                item = body.tomorrow;
            } else if (timeType == 3) {
                item = body.week;
            } else if (timeType == 4) {
                item = body.month;
            }
            if (timeType == 5) {
                // yearly indexes are strings with a "分" suffix
                ConstellationItemBean yearItem = body.year;
                // For example, a general_index of "85分" becomes "85" after replace, then 85, so
                // the bar is set to 85 and the label reads "85%".
                int general = Integer.valueOf(yearItem.general_index.replace("分", ""));
                int work = Integer.valueOf(yearItem.work_index.replace("分", ""));
                int love = Integer.valueOf(yearItem.love_index.replace("分", ""));
                int money = Integer.valueOf(yearItem.money_index.replace("分", ""));

                String loveTxt = yearItem.love_txt;
                String workTxt = yearItem.work_txt;
                String moneyTxt = yearItem.money_txt;
                String overviewTxt = yearItem.general_txt;
                String healthTxt = yearItem.health_txt;

                // Only general, work, love and money get a number; health is shown only as text.
                generalProgress.setProgress(general);
                workProgress.setProgress(work);
                loveProgress.setProgress(love);
                moneyProgress.setProgress(money);

                generalPercent.setText(general + "%");
                workPercent.setText(work + "%");
                lovePercent.setText(love + "%");
                moneyPercent.setText(money + "%");

                // An empty or null text hides its whole container instead of showing a blank box;
                // each call first shows every container again.
                if (!TextUtils.isEmpty(overviewTxt)) {
                    generalText.setText(overviewTxt);
                } else {
                    generalTextContainer.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(workTxt)) {
                    workText.setText(workTxt);
                } else {
                    workTextContainer.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(moneyTxt)) {
                    moneyText.setText(moneyTxt);
                } else {
                    moneyTextContainer.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(loveTxt)) {
                    loveText.setText(loveTxt);
                } else {
                    loveTextContainer.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(healthTxt)) {
                    healthText.setText(healthTxt);
                } else {
                    healthTextContainer.setVisibility(View.GONE);
                }
            } else {
                // star ratings are scaled by 20 to a percentage
                int general = item.summary_star * 20;
                int work = item.work_star * 20;
                int love = item.love_star * 20;
                int money = item.money_star * 20;

                String loveTxt = item.love_txt;
                String workTxt = item.work_txt;
                String moneyTxt = item.money_txt;
                String overviewTxt = item.general_txt;
                String healthTxt = item.health_txt;


                // For example, a summary_star of 4 gives 80, so the bar is set to 80 and the label
                // shows "80%".
                generalProgress.setProgress(general);
                workProgress.setProgress(work);
                loveProgress.setProgress(love);
                moneyProgress.setProgress(money);

                generalPercent.setText(general + "%");
                workPercent.setText(work + "%");
                lovePercent.setText(love + "%");
                moneyPercent.setText(money + "%");

                if (!TextUtils.isEmpty(overviewTxt)) {
                    generalText.setText(overviewTxt);
                } else {
                    generalTextContainer.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(workTxt)) {
                    workText.setText(workTxt);
                } else {
                    workTextContainer.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(moneyTxt)) {
                    moneyText.setText(moneyTxt);
                } else {
                    moneyTextContainer.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(loveTxt)) {
                    loveText.setText(loveTxt);
                } else {
                    loveTextContainer.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(healthTxt)) {
                    healthText.setText(healthTxt);
                } else {
                    healthTextContainer.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Asks for all periods at once, with month, tomorrow, week and year each flagged 1, so one
     * response can serve every tab. The timestamp is the current time in milliseconds. The success
     * handler receives this fragment and the sign-and-date cache key, the same key onLazyInitView
     * reads.
     */
    private void requestData(String starKey) {
        HttpClient.builder()
                .url(Constants.HOROSCOPE_URL)
                .params("needMonth", 1)
                .params("needTomorrow", 1)
                .params("star", starKey)
                .params("needWeek", 1)
                .params("needYear", 1)
                .params("showapi_appid", "YOUR_SHOWAPI_APPID")
                .params("showapi_timestamp", Calendar.getInstance().getTimeInMillis())
                .params("showapi_sign", "YOUR_SHOWAPI_SIGN")
                .success(new ConstellationResponseHandler(ConstellationContentFragment.this, starKey + DateUtils.format("yyyy-MM-dd")))
                .build()
                .execute();
    }
}
