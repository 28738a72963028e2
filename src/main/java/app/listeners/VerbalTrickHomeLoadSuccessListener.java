/*
 * Builds the VerbalTrickHomeFragment item list from the home-page reply, then redraws the whole
 * list. A failed or unparseable reply leaves both the list and the adapter untouched.
 */
package app.listeners;

import http.ResponseCallback;
import json.JsonParser;
import com.quarato.norvaren.fragment.VerbalTrickHomeFragment;
import com.quarato.norvaren.model.VerbalTrickItemBean;
import com.quarato.norvaren.model.VerbalTrickPageBean;

public class VerbalTrickHomeLoadSuccessListener implements ResponseCallback {
    public final VerbalTrickHomeFragment fragment;

    public VerbalTrickHomeLoadSuccessListener(VerbalTrickHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String responseStr) {
        VerbalTrickPageBean verbalTrickPageBean = new JsonParser<VerbalTrickPageBean>().parse(responseStr, VerbalTrickPageBean.class);
        if (verbalTrickPageBean != null && verbalTrickPageBean.code == 200) {
            // Row order is one banner row (type 1), then the search row (type 2), then one
            // type 3 row per category.
            VerbalTrickItemBean bannerItemBean = new VerbalTrickItemBean();
            bannerItemBean.ViewType = 1;
            // The banner row carries the whole banner list, and the search row carries no data.
            bannerItemBean.bannerList = verbalTrickPageBean.data.banners;
            // add appends to whatever the item list already holds; nothing is cleared here.
            VerbalTrickHomeFragment.getItemList(fragment).add(bannerItemBean);

            VerbalTrickItemBean searchItemBean = new VerbalTrickItemBean();
            searchItemBean.ViewType = 2;
            VerbalTrickHomeFragment.getItemList(fragment).add(searchItemBean);

            // Example: three categories produce five appended rows, in the order banner, search,
            // category 0, category 1, category 2.
            for (int i = 0; i < verbalTrickPageBean.data.categorys.size(); i++) {
                VerbalTrickItemBean categoryItemBean = new VerbalTrickItemBean();
                categoryItemBean.ViewType = 3;
                categoryItemBean.verbalTrickCategorys = verbalTrickPageBean.data.categorys.get(i);
                VerbalTrickHomeFragment.getItemList(fragment).add(categoryItemBean);
            }

            VerbalTrickHomeFragment.getAdapter(fragment).notifyDataSetChanged();
        }
    }
}
