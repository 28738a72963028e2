/*
 * Maps an item's distance fraction to scale and alpha, capped at one step away from the centre.
 */
package widgets;

import android.view.View;

import com.quarato.norvaren.widget.GalleryLayoutManager;

/**
 * Shrinks and fades the carousel items by their distance from the centre.
 */
public class GalleryItemListener implements GalleryLayoutManager.ItemTransformer {
    @Override
    public void transformItem(GalleryLayoutManager layoutManager, View item, float fraction) {
        // Example: fraction ±0.5 gives scale 0.875 and alpha 0.75; beyond ±1 they stay at 0.75 and
        // 0.5.
        float scale = 1 - 0.25f * Math.min(1, Math.abs(fraction));
        item.setScaleX(scale);
        item.setScaleY(scale);
        item.setAlpha(1 - 0.5f * Math.min(1, Math.abs(fraction)));
    }
}
