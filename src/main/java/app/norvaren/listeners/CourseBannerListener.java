/*
 * Routes a banner click in the course list by the clicked BannerBean's type. An article page is
 * pushed onto the host fragment's parent delegate, or a video activity is started from the host
 * context. The adapter's static accessors supply both the host fragment and the host context.
 */
package app.norvaren.listeners;

import com.quarato.norvaren.adapter.CoursesAdapter;
import com.quarato.norvaren.fragment.WebViewFourFragment;
import com.quarato.norvaren.model.BannerBean;
import com.quarato.norvaren.video.PLVideoViewFourActivity;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

import config.Constants;

public class CourseBannerListener implements OnBannerListener {

    public final CoursesAdapter adapter;
    public final List           banners;

    public CourseBannerListener(CoursesAdapter adapter, List banners) {
        this.adapter = adapter;
        this.banners = banners;
    }

    @Override
    public void OnBannerClick(int position) {
        int type = ((BannerBean)banners.get(position)).type;
        String value = ((BannerBean)banners.get(position)).value;
        // Type 0 opens an article page, type 1 plays a video
        if (type == 0) {
            // The banner value is passed as the first argument and also appended to
            // ARTICLE_DETAIL_URL; for example, a value of 42 gives the constant followed by 42.
            CoursesAdapter.getHostFragment(adapter)
                          .getParentDelegate()
                          .start(WebViewFourFragment.newInstance(value,
                                                   Constants.ARTICLE_DETAIL_URL + value,
                                                   "文章详情",
                                                   2));
        } else if (type == 1) {
            // Any type other than 0 or 1 matches neither branch, so the click does nothing.
            PLVideoViewFourActivity.start(CoursesAdapter.getHostContext(adapter), value, false);
        }
    }
}
