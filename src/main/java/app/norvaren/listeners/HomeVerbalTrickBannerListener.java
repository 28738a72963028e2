/*
 * Passes each banner click in the home verbal-trick list to the listener held by
 * HomeVerbalTrickAdapter. It sends the position and the BannerBean found at that position in the
 * given list.
 */
package app.norvaren.listeners;

import com.quarato.norvaren.adapter.HomeVerbalTrickAdapter;
import com.quarato.norvaren.model.BannerBean;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

public class HomeVerbalTrickBannerListener implements OnBannerListener {

    public final HomeVerbalTrickAdapter adapter;
    public final List                   banners;

    public HomeVerbalTrickBannerListener(HomeVerbalTrickAdapter adapter, List banners) {
        this.adapter = adapter;
        this.banners = banners;
    }

    @Override
    public void OnBannerClick(int position) {
        HomeVerbalTrickAdapter.getListener(adapter).onBannerClick(position, (BannerBean)banners.get(position));
    }
}
