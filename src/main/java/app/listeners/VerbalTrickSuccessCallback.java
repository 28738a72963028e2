package app.listeners;

import com.quarato.norvaren.fragment.VerbalTrickFragment;
import com.quarato.norvaren.model.VerbalTrickItemBean;
import com.quarato.norvaren.model.VerbalTrickPageBean;

import http.ResponseCallback;
import json.JsonParser;

public class VerbalTrickSuccessCallback implements ResponseCallback {
    public final VerbalTrickFragment fragment;

    public VerbalTrickSuccessCallback(VerbalTrickFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        VerbalTrickPageBean homeBean = new JsonParser<VerbalTrickPageBean>().parse(response, VerbalTrickPageBean.class);
        // Rows are added in a fixed order: view type 1 banner, then 4, then 2, then one type 3 row
        // per category. Rows are appended, so items must be cleared before a reload.
        if (homeBean != null && homeBean.code == 200) {
            VerbalTrickItemBean verbalTrickItemBean = new VerbalTrickItemBean();
            verbalTrickItemBean.ViewType = 1;
            verbalTrickItemBean.bannerList = homeBean.data.banners;
            VerbalTrickFragment.items(fragment).add(verbalTrickItemBean);

            VerbalTrickItemBean verbalTrickItemBean1 = new VerbalTrickItemBean();
            verbalTrickItemBean1.ViewType = 4;
            VerbalTrickFragment.items(fragment).add(verbalTrickItemBean1);

            VerbalTrickItemBean verbalTrickItemBean2 = new VerbalTrickItemBean();
            verbalTrickItemBean2.ViewType = 2;
            VerbalTrickFragment.items(fragment).add(verbalTrickItemBean2);

            // categorys must not be null. An empty list leaves only the three fixed rows.
            for (int i = 0; i < homeBean.data.categorys.size(); i++) {
                VerbalTrickItemBean verbalTrickItemBean3 = new VerbalTrickItemBean();
                verbalTrickItemBean3.ViewType = 3;
                verbalTrickItemBean3.verbalTrickCategorys = homeBean.data.categorys.get(i);
                VerbalTrickFragment.items(fragment).add(verbalTrickItemBean3);
            }
            VerbalTrickFragment.adapter(fragment).notifyDataSetChanged();
        }

    }
}
