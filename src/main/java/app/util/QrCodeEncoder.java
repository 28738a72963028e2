/*
 * Renders text as a QR code bitmap. ZXing's QRCodeWriter builds a module matrix scaled to the
 * requested pixel size, each cell becomes colorBlack or colorWhite in an ARGB_8888 bitmap, and an
 * optional logo is scaled to a share of the width and drawn centred on top. Encoding failures
 * return null instead of throwing.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws QR codes (ZXing) as bitmaps, with an optional logo in the middle.
 */
public class QrCodeEncoder {

    /**
     * @param errorCorrection "L", "M", "Q" or "H"
     * @param margin quiet zone in modules
     * @param logoPercent logo width as a percentage of the code's width
     * @return the code, or null when the content can't be encoded
     */
    public static Bitmap createQrCode(String content, int width, int height, String charset, String errorCorrection,
                                      String margin, int colorBlack, int colorWhite, Bitmap logo, float logoPercent) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, charset);
        hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrection);
        hints.put(EncodeHintType.MARGIN, margin);
        BitMatrix matrix;
        try {
            // QRCodeWriter scales the code to fill the requested size, so the matrix is read cell
            // by cell below at width by height; empty content or negative sizes throw
            // IllegalArgumentException, which is caught along with WriterException.
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        // Pixels are row-major: (x, y) lands at y * width + x, which matches setPixels with a
        // stride of width; for a width of 200, point (5, 2) is index 405.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? colorBlack : colorWhite;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // An offset of 0 and a stride of width copy the whole array into the bitmap in one call.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        if (logo != null) {
            // logoPercent is a percentage: 20 on a 300-pixel code gives a 60-pixel logo, and the
            // height keeps the logo's aspect ratio, so a 100x50 logo becomes 60x30.
            int logoWidth = (int) (width * logoPercent / 100);
            int logoHeight = logoWidth * logo.getHeight() / logo.getWidth();
            // Integer division centres the logo; for a 300x300 code with a 60x30 logo, left is 120
            // and top is 135.
            int left = (width - logoWidth) / 2, top = (height - logoHeight) / 2;
            // A null source rect draws the whole logo scaled into the destination rect; the canvas
            // draws straight into the mutable bitmap made above.
            new Canvas(bitmap).drawBitmap(logo, null, new Rect(left, top, left + logoWidth, top + logoHeight), null);
        }
        return bitmap;
    }
}
