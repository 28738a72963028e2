/*
 * Builds the FM home screen from a home-page reply. The parsed result is stored on the fragment
 * and the refresh spinner is stopped. On code 200 the fragment's item list is rebuilt as typed
 * sections, and then the adapter redraws once. Section type 1 holds the banners and is added on
 * every success. Type 2 holds at most four featured FM items and type 3 holds the videos; each is
 * added only when its list is non-empty.
 */
package app.listeners;

import com.quarato.norvaren.fragment.FMHomeFragment;
import com.quarato.norvaren.model.FMHomeItemBean;
import com.quarato.norvaren.model.HomePageBean;

import http.ResponseCallback;
import json.JsonParser;

public class FMHomeSuccessCallback implements ResponseCallback {
    public final FMHomeFragment fragment;

    public FMHomeSuccessCallback(FMHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        // The parse result is stored even when it is null or unsuccessful, so later reads of
        // homePage see this reply.
        FMHomeFragment.setHomePage(fragment, new JsonParser<HomePageBean>().parse(response, HomePageBean.class));
        // The refresh layout may be null, so it is checked before the spinner is stopped.
        if (FMHomeFragment.refreshLayout(fragment) != null) {
            FMHomeFragment.refreshLayout(fragment).setRefreshing(false);
        }
        if (FMHomeFragment.homePage(fragment) != null && FMHomeFragment.homePage(fragment).code == 200) {
            // Clearing first keeps a repeated refresh from stacking duplicate sections.
            FMHomeFragment.items(fragment).clear();

            FMHomeItemBean bannerItemBean = new FMHomeItemBean(1);
            bannerItemBean.bannerList = FMHomeFragment.homePage(fragment).data.banners;
            FMHomeFragment.items(fragment).add(bannerItemBean);

            if (FMHomeFragment.homePage(fragment).data.excellenceFms != null && FMHomeFragment.homePage(fragment).data.excellenceFms.size() > 0) {
                FMHomeItemBean excellenceItemBean = new FMHomeItemBean(2);
                excellenceItemBean.fmItemBeans = FMHomeFragment.homePage(fragment).data.excellenceFms;
                // keep only the first four items
                if (excellenceItemBean.fmItemBeans.size() > 4) {
                    // Removing from the end keeps lower indexes stable; six items lose indexes 5
                    // and then 4, leaving 0 to 3. This trims the list held by homePage itself,
                    // since only the reference was assigned.
                    for (int i = excellenceItemBean.fmItemBeans.size() - 1; i >= 4; i--) {
                        excellenceItemBean.fmItemBeans.remove(i);
                    }
                }
                FMHomeFragment.items(fragment).add(excellenceItemBean);
            }

            if (FMHomeFragment.homePage(fragment).data.videos != null && FMHomeFragment.homePage(fragment).data.videos.size() > 0) {
                if (FMHomeFragment.homePage(fragment).data.videos != null && FMHomeFragment.homePage(fragment).data.videos.size() > 0) {
                    FMHomeItemBean videoItemBean = new FMHomeItemBean(3);
                    videoItemBean.videos = FMHomeFragment.homePage(fragment).data.videos;
                    FMHomeFragment.items(fragment).add(videoItemBean);
                }
            }


            // On failure this is not reached, so the list keeps its previous sections.
            FMHomeFragment.adapter(fragment).notifyDataSetChanged();
        }
    }
}
