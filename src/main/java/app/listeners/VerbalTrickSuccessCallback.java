/*
 * Builds VerbalTrickFragment's home list from a page reply. On code 200 it appends a banner row, a
 * ranking row, a search row and then one row per category, and it notifies the adapter once at the
 * end. Rows are told apart by ViewType: 1 for banner, 4 for ranking, 2 for search and 3 for
 * category.
 */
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
        if (homeBean != null && homeBean.code == 200) {
            VerbalTrickItemBean bannerItemBean = new VerbalTrickItemBean();
            bannerItemBean.ViewType = 1;
            bannerItemBean.bannerList = homeBean.data.banners;
            // Rows are appended without clearing, so any rows already in the list stay ahead of
            // these.
            VerbalTrickFragment.items(fragment).add(bannerItemBean);

            VerbalTrickItemBean rankingItemBean = new VerbalTrickItemBean();
            rankingItemBean.ViewType = 4;
            VerbalTrickFragment.items(fragment).add(rankingItemBean);

            VerbalTrickItemBean searchItemBean = new VerbalTrickItemBean();
            searchItemBean.ViewType = 2;
            VerbalTrickFragment.items(fragment).add(searchItemBean);

            // Category rows keep the order of data.categorys. For example, three categories added
            // to an empty list land at indexes 3 to 5, after the banner, ranking and search rows.
            for (int i = 0; i < homeBean.data.categorys.size(); i++) {
                VerbalTrickItemBean categoryItemBean = new VerbalTrickItemBean();
                categoryItemBean.ViewType = 3;
                categoryItemBean.verbalTrickCategorys = homeBean.data.categorys.get(i);
                VerbalTrickFragment.items(fragment).add(categoryItemBean);
            }
            VerbalTrickFragment.adapter(fragment).notifyDataSetChanged();
        }

    }
}
