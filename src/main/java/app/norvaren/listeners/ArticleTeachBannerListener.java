/*
 * Handles clicks on the article-teaching course banner. It looks up the clicked BannerBean by
 * position in the banner list it was given and reads its type and value.
 */
package app.norvaren.listeners;

import com.quarato.norvaren.adapter.ArticleTeachCoursesAdapter;
import com.quarato.norvaren.model.BannerBean;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

public class ArticleTeachBannerListener implements OnBannerListener {

    public final ArticleTeachCoursesAdapter adapter;
    /**
     * Raw list indexed by the clicked position; each element is cast to BannerBean when it is
     * read.
     */
    public final List                       banners;

    public ArticleTeachBannerListener(ArticleTeachCoursesAdapter adapter, List banners) {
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
