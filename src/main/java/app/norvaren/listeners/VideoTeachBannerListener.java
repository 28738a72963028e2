package app.norvaren.listeners;

import com.quarato.norvaren.adapter.VideoTeachCoursesAdapter;
import com.quarato.norvaren.model.BannerBean;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

/**
 * Banner click handler for the video-teach course list; it keeps the adapter and the banner list
 * that the position indexes.
 */
public class VideoTeachBannerListener implements OnBannerListener {

    public final VideoTeachCoursesAdapter adapter;
    /**
     * Raw list whose entries are cast to BannerBean on click; any other element type throws
     * ClassCastException.
     */
    public final List                     banners;

    public VideoTeachBannerListener(VideoTeachCoursesAdapter adapter, List banners) {
        this.adapter = adapter;
        this.banners = banners;
    }

    @Override
    public void OnBannerClick(int position) {
        // The banner's type and value are read, but no action is taken for them here.
        int type = ((BannerBean)banners.get(position)).type;
        String value = ((BannerBean)banners.get(position)).value;
    }
}
