/*
 * On a long press of a wallpaper's child view, reads the image URL from the view's tag and asks
 * the fragment to show its save dialog for it. It returns false, so the press is not reported as
 * consumed.
 */
package app.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.norvaren.fragment.WallpaperContentFragment;

public class WallpaperItemLongClickListener implements BaseQuickAdapter.OnItemChildLongClickListener {

    public final WallpaperContentFragment fragment;

    public WallpaperItemLongClickListener(WallpaperContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
        String url = (String) view.getTag();
        WallpaperContentFragment.showSaveDialog(fragment, url);
        return false;
    }
}
