/*
 * Turns the home page response into rows for the index list. The raw body is cached, then parsed
 * into the fragment's HomePageBean. The static wordNum is updated and the refresh spinner is
 * stopped. On code 200 the WeChat link and pay message are saved to preferences, list rows are
 * appended, the adapter is notified and resetData runs. Failures go to IndexFailureHandler.
 */
package app.listeners;

import com.quarato.norvaren.fragment.IndexFourFragment;
import com.quarato.norvaren.model.HomePageBean;
import com.quarato.norvaren.model.HomeVerbalTypeBean;
import com.quarato.norvaren.model.VerbalTrickItemBean;

import java.util.ArrayList;
import java.util.List;

import config.Constants;
import http.ResponseCallback;
import util.SpHelper;
import json.JsonParser;

/**
 * 首页数据请求的回调
 */
public class IndexDataResponseHandler implements ResponseCallback {
    public final IndexFourFragment fragment;

    public IndexDataResponseHandler(IndexFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {

        // The raw string is saved before parsing, so it is stored even when it does not parse or
        // carries a non-200 code.
        SpHelper.put(fragment.getActivity(), Constants.HOME_PAGE_CACHE, result);

        // The parse result replaces the fragment's bean; a null result skips every later step
        // except stopping the refresh.
        IndexFourFragment.setHomePageBean(fragment, new JsonParser<HomePageBean>().parse(result, HomePageBean.class));
        if (IndexFourFragment.getHomePageBean(fragment) != null && IndexFourFragment.getHomePageBean(fragment).data != null
                && IndexFourFragment.getHomePageBean(fragment).data.wordInfo != null) {
            // wordNum is a static field, so the count is shared across fragment instances and kept
            // only when data and wordInfo are both present.
            IndexFourFragment.wordNum = IndexFourFragment.getHomePageBean(fragment).data.wordInfo.wordNum;
        }
        // Refreshing is stopped whatever the response code, as long as the refresh layout exists.
        if (IndexFourFragment.getRefreshLayout(fragment) != null) {
            IndexFourFragment.getRefreshLayout(fragment).setRefreshing(false);
        }
        if (IndexFourFragment.getHomePageBean(fragment) != null) {
            if (IndexFourFragment.getHomePageBean(fragment).code == 200) {
                // 微信联系方式
                if (IndexFourFragment.getHomePageBean(fragment).data.linkInfo != null && IndexFourFragment.getHomePageBean(fragment).data.linkInfo.linkWechat != null) {
                    SpHelper.put(IndexFourFragment.getHostActivity(fragment), Constants.LINK_WECHAT, IndexFourFragment.getHomePageBean(fragment).data.linkInfo.linkWechat);
                }
                // 购买成功提示信息
                SpHelper.put(IndexFourFragment.getHostActivity(fragment), Constants.PAY_SUCCESS_MESSAGE, IndexFourFragment.getHomePageBean(fragment).data.paySuccessMessage);
                // Rows are appended to the existing item list in a fixed order: 2, 1, 13, 4, then
                // one type-3 row per category of wordInfo, if present; 3 categories make 7 rows.
                VerbalTrickItemBean itemBean = new VerbalTrickItemBean();
                itemBean.ViewType = 2;
                IndexFourFragment.getItemList(fragment).add(itemBean);
                // 添加banner广告数据项
                VerbalTrickItemBean bannerItemBean = new VerbalTrickItemBean();
                bannerItemBean.ViewType = 1;
                bannerItemBean.bannerList = IndexFourFragment.getHomePageBean(fragment).data.banners;
                IndexFourFragment.getItemList(fragment).add(bannerItemBean);
                // 添加分类项
                VerbalTrickItemBean itemTypeBean = new VerbalTrickItemBean();
                itemTypeBean.ViewType = 13;
                List<HomeVerbalTypeBean> verbalTypeBeans = new ArrayList<>();
                // The loop reads indexes 0 to 4 of the title, content, image id and type id
                // arrays, so each of the four arrays needs at least five entries.
                for (int i = 0; i < 5; i++) {
                    HomeVerbalTypeBean verbalTypeBean = new HomeVerbalTypeBean();
                    verbalTypeBean.title = IndexFourFragment.getTypeTitles(fragment)[i];
                    verbalTypeBean.content = IndexFourFragment.getTypeContents(fragment)[i];
                    verbalTypeBean.imgId = IndexFourFragment.getTypeImageIds(fragment)[i];
                    verbalTypeBean.id = IndexFourFragment.getTypeIds(fragment)[i];
                    verbalTypeBeans.add(verbalTypeBean);
                }
                itemTypeBean.varbalTypes = verbalTypeBeans;
                IndexFourFragment.getItemList(fragment).add(itemTypeBean);
                // 添加排行数据项
                VerbalTrickItemBean verbalTrickRankingItemBean = new VerbalTrickItemBean();
                verbalTrickRankingItemBean.ViewType = 4;
                IndexFourFragment.getItemList(fragment).add(verbalTrickRankingItemBean);
                // 添加话术分类数据项
                for (int i = 0; IndexFourFragment.getHomePageBean(fragment).data.wordInfo != null && i < IndexFourFragment.getHomePageBean(fragment).data.wordInfo.categorys.size(); i++) {
                    VerbalTrickItemBean verbalTrickItemBean = new VerbalTrickItemBean();
                    verbalTrickItemBean.ViewType = 3;
                    verbalTrickItemBean.verbalTrickCategorys = IndexFourFragment.getHomePageBean(fragment).data.wordInfo.categorys.get(i);
                    IndexFourFragment.getItemList(fragment).add(verbalTrickItemBean);
                }
                // The adapter is notified once, after all rows are in the list, and resetData runs
                // only after that.
                IndexFourFragment.getAdapter(fragment).notifyDataSetChanged();
                IndexFourFragment.resetData(fragment);
            }
        }
    }
}
