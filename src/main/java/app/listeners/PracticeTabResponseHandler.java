/*
 * Fills the practice screen's tabs from the classification response. On code 200 the categories
 * are appended to the fragment's tab list and then the tabs are built. A null parse or any other
 * code does nothing.
 */
package app.listeners;

import com.quarato.norvaren.fragment.PracticeFragment;
import com.quarato.norvaren.model.TabClassifyBean;

import http.ResponseCallback;
import json.JsonParser;

// 分类数据请求回调
public class PracticeTabResponseHandler implements ResponseCallback {
    public final PracticeFragment fragment;

    public PracticeTabResponseHandler(PracticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        TabClassifyBean classifyBean = new JsonParser<TabClassifyBean>().parse(result, TabClassifyBean.class);
        if (classifyBean != null) {
            if (classifyBean.code == 200) {
                PracticeFragment.getTabList(fragment).addAll(classifyBean.data);
                // initTabs runs after addAll so that it reads the list with the new categories.
                PracticeFragment.initTabs(fragment);
            }
        }
    }
}
