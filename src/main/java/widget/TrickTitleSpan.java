/*
 * Replaces the covered text with a title pill. getSize reserves the title width plus one text
 * size, and draw fills that width with a rounded rectangle and the title.
 */
package widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * Draws the title in textColor on a rounded background of bgColor.
 */
public class TrickTitleSpan extends ReplacementSpan {
    public final int bgColor;
    public final int textColor;
    public final String title;

    public TrickTitleSpan(int bgColor, int textColor, String title) {
        this.bgColor = bgColor;
        this.textColor = textColor;
        this.title = title;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (fm != null) {
            // Copying the paint's metrics into fm keeps the line height equal to that of the
            // surrounding text.
            paint.getFontMetricsInt(fm);
        }
        return (int) (paint.measureText(title) + paint.getTextSize());
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // Half a text size pads each side, matching getSize: text size 40 and title width 100 give
        // pad 20, width 140, and text starting at x + 20.
        float pad = paint.getTextSize() / 2;
        // The paint is shared with the rest of the line, so its colour is saved here and restored
        // at the end.
        int color = paint.getColor();
        paint.setColor(bgColor);
        canvas.drawRoundRect(new RectF(x, top, x + paint.measureText(title) + 2 * pad, bottom), pad, pad, paint);
        paint.setColor(textColor);
        canvas.drawText(title, x + pad, y, paint);
        paint.setColor(color);
    }
}
