/*
 * Builds a QR code bitmap for the fragment's URL with the fragment's logo drawn in, stores it on
 * the fragment, then shows it in the given image view.
 */
package app.listeners;

import android.widget.ImageView;

import com.quarato.norvaren.fragment.WebViewFourFragment;

import app.util.QrCodeEncoder;

// 二维码生成
public class QrCodeRunnable implements Runnable {
    public final WebViewFourFragment fragment;
    public final ImageView imageView;

    public QrCodeRunnable(WebViewFourFragment fragment, ImageView imageView) {
        this.fragment = fragment;
        this.imageView = imageView;
    }

    @Override
    public void run() {
        // The size is 250 by 250, with black modules on a white background, given as ARGB ints.
        WebViewFourFragment.setQrBitmap(fragment, QrCodeEncoder.createQrCode(WebViewFourFragment.getUrl(fragment), 250,
                250, "utf-8", "M",
                "3", 0xff000000, 0xffffffff,
                WebViewFourFragment.getLogoBitmap(fragment), 30.0F));
        // The view reads the bitmap back from the fragment, so it shows the value that was just
        // stored.
        imageView.setImageBitmap(WebViewFourFragment.getQrBitmap(fragment));
    }
}
