/*
 * Forwards each banner click on the FM home list to the listener held by FMHomeAdapter. It passes
 * the position and the BannerBean at that position.
 */
package app.norvaren.listeners;

import com.quarato.norvaren.adapter.FMHomeAdapter;
import com.quarato.norvaren.model.BannerBean;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

public class FMHomeBannerListener implements OnBannerListener {

    public final FMHomeAdapter adapter;
    /**
     * Raw list; the element at the clicked position is cast to BannerBean.
     */
    public final List          banners;

    public FMHomeBannerListener(FMHomeAdapter adapter, List banners) {
        this.adapter = adapter;
        this.banners = banners;
    }

    @Override
    public void OnBannerClick(int position) {
        FMHomeAdapter.getListener(adapter).onBannerClick(position, (BannerBean)banners.get(position));
    }
}
