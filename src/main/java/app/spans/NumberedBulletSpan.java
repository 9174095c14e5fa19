/*
 * Leading-margin span that reserves 80 pixels and labels the span's first line with its number and
 * a period. When the number is -1 it draws a bullet instead.
 */
package app.spans;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.text.Layout;
import android.text.Spanned;

public class NumberedBulletSpan implements BulletMarginSpan {

    private int number;

    public NumberedBulletSpan(int num) {
        number = num;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
        // Drawing only where the span starts keeps the label off wrapped lines.
        boolean startOfSpan = ((Spanned) text).getSpanStart(this) == start;
        if (startOfSpan) {
            Style style = p.getStyle();
            p.setStyle(Style.FILL);
            // -1 is the bullet sentinel. The bullet sits at the margin origin, while a number is
            // drawn 30 pixels in; for example, number 3 draws "3." at x + dir + 30.
            if (number != -1) {
                c.drawText(number + ".", (float)(x + dir + 30), (float)baseline, p);
            } else {
                c.drawText("•", (float)(x + dir), (float)baseline, p);
            }

            p.setStyle(style);
        }
    }

    @Override
    public int getLeadingMargin(boolean first) {
        return 80;
    }
}
