/*
 * Load-more handler for WallpaperContentFragment that advances the page and then loads data, so
 * loadData runs with the page value already moved on.
 */
package app.listeners;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.norvaren.fragment.WallpaperContentFragment;

public class WallpaperContentLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    public final WallpaperContentFragment fragment;

    public WallpaperContentLoadMoreListener(WallpaperContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        WallpaperContentFragment.nextPage(fragment);
        WallpaperContentFragment.loadData(fragment);
    }
}
