/*
 * Gives the process one LRU cache of bitmaps keyed by string. get and put ignore null keys, and
 * put also ignores null bitmaps; handleImage drops an entry depending on its type.
 */
package cache;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Keeps the bitmaps that the web page dialogs show, keyed by their text or URL.
 */
public class ImageCacheManager {

    private static final ImageCacheManager INSTANCE = new ImageCacheManager();
    /**
     * LruCache counts entries by default, so at most eight bitmaps are kept whatever their size,
     * and a ninth put evicts the least recently used one.
     */
    private final LruCache<String, Bitmap> cache = new LruCache<>(8);

    public static ImageCacheManager getInstance() {
        return INSTANCE;
    }

    public Bitmap get(String key) {
        return key == null ? null : cache.get(key);
    }

    public void put(String key, Bitmap bitmap) {
        if (key != null && bitmap != null) {
            cache.put(key, bitmap);
        }
    }

    /** Called as a dialog closes: a QR code (type 0) is kept for the next time, a picture (type 1) is let go. */
    public void handleImage(String key, int type) {
        // Any type other than 1 leaves the entry in the cache.
        if (type == 1 && key != null) {
            cache.remove(key);
        }
    }
}
