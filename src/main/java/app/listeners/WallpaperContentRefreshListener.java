/*
 * Pull-to-refresh handler that restarts WallpaperContentFragment at page 1, empties its list and
 * redraws it before calling loadData.
 */
package app.listeners;

import android.support.v4.widget.SwipeRefreshLayout;

import com.quarato.norvaren.fragment.WallpaperContentFragment;

public class WallpaperContentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final WallpaperContentFragment fragment;

    public WallpaperContentRefreshListener(WallpaperContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        WallpaperContentFragment.setPage(fragment, 1);
        WallpaperContentFragment.getDataList(fragment).clear();
        // The redraw happens before the load starts, so the emptied list is shown first.
        WallpaperContentFragment.getAdapter(fragment).notifyDataSetChanged();
        WallpaperContentFragment.loadData(fragment);
    }
}
