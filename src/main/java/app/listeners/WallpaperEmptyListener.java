/*
 * Empty-result callback for WallpaperFragment whose onEmpty takes no action, leaving the fragment
 * unchanged.
 */
package app.listeners;

import http.EmptyCallback;
import com.quarato.norvaren.fragment.WallpaperFragment;

public class WallpaperEmptyListener implements EmptyCallback {
    public final WallpaperFragment fragment;

    public WallpaperEmptyListener(WallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEmpty() {
    }
}
