/*
 * Builds the question tabs from the category response. Each category gets a
 * QuestionClassifyListFourFragment for the screen's list type and that category's id. The
 * fragments and categories feed a PracticePageAdapter on the view pager, which the tab layout then
 * follows. The body is always logged.
 */
package app.listeners;

import android.util.Log;

import com.quarato.norvaren.adapter.PracticePageAdapter;
import com.quarato.norvaren.fragment.QuestionClassifyListFourFragment;
import com.quarato.norvaren.fragment.QuestionListFragment;
import com.quarato.norvaren.model.TabClassifyBean;

import http.ResponseCallback;
import json.JsonParser;

public class QuestionTabsCallback implements ResponseCallback {

    public final QuestionListFragment fragment;

    public QuestionTabsCallback(QuestionListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String responseBody) {
        TabClassifyBean bean = new JsonParser<TabClassifyBean>()
                .parse(responseBody, TabClassifyBean.class);

        // Only a null bean is rejected. The code is never checked, so any parsed reply builds tabs
        // from its data.
        if (bean != null) {
            QuestionListFragment.getClassifyList(fragment).addAll(bean.data);

            // Pages are added in the same order as the classify list, so page i belongs to
            // category i when both lists go to the adapter.
            for (int i = 0; i < QuestionListFragment.getClassifyList(fragment).size(); i++) {
                QuestionListFragment.getFragmentList(fragment).add(
                        QuestionClassifyListFourFragment.newInstance(QuestionListFragment.getListType(fragment)
                                , QuestionListFragment.getClassifyList(fragment).get(i).id));
            }

            // The pager's child fragments are managed by this fragment's child FragmentManager.
            QuestionListFragment.getViewPager(fragment).setAdapter(new PracticePageAdapter(fragment.getChildFragmentManager()
                    , QuestionListFragment.getFragmentList(fragment),
                    QuestionListFragment.getClassifyList(fragment)));

            // setupWithViewPager is called after setAdapter, so the tab layout reads the pages of
            // the adapter just set.
            QuestionListFragment.getTabLayout(fragment).setupWithViewPager(QuestionListFragment.getViewPager(fragment));
        }

        Log.e("reponse-->", responseBody);
    }
}
