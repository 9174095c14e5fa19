/*
 * Leading-margin span that reserves 80 pixels and draws a bullet 30 pixels in from the margin
 * origin. The bullet appears only on the line where the span starts.
 */
package app.spans;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.text.Layout;
import android.text.Spanned;

public class BulletSpan implements BulletMarginSpan {

    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
        // Comparing the span's start with the line's start limits the bullet to the first line, so
        // wrapped lines keep only the indent.
        boolean startOfSpan = ((Spanned) text).getSpanStart(this) == start;
        if (startOfSpan) {
            Style style = p.getStyle();
            p.setStyle(Style.FILL);
            c.drawText("•", (float)(x + dir + 30), (float)baseline, p);
            p.setStyle(style);
        }
    }

    @Override
    public int getLeadingMargin(boolean first) {
        return 80;
    }
}
