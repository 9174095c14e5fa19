/*
 * Quote span that paints a light gray bar in a 45-pixel leading margin, shifted 30 pixels to the
 * right, in place of QuoteSpan's own stripe.
 */
package app.spans;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.text.Layout;
import android.text.style.QuoteSpan;

public class QuoteMarginSpan extends QuoteSpan {

    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
        // The shift is undone at the end so later drawing is not offset. Paint style and color are
        // restored the same way.
        c.translate(30, 0);
        Style style = p.getStyle();
        int color = p.getColor();
        p.setStyle(Style.FILL);
        p.setColor(Color.LTGRAY);
        // The bar's width is 2 * dir + 5, so it depends on layout direction; for example, it is 7
        // pixels when dir is 1.
        c.drawRect((float)x, (float)top, (float)(x + (dir * 2) + 5), (float)bottom, p);
        p.setStyle(style);
        p.setColor(color);
        c.translate(-30, 0);
    }

    @Override
    public int getLeadingMargin(boolean first) {
        return 45;
    }
}
