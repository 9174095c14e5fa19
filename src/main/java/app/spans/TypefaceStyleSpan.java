/*
 * Style span that merges its style into the paint's current typeface style. It does not pick a
 * styled typeface; it fakes bold and italic through the paint.
 */
package app.spans;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.StyleSpan;

public class TypefaceStyleSpan extends StyleSpan {

    private final int style;

    public TypefaceStyleSpan(int style) {
        super(style);
        this.style = style;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        applyStyle(ds, style);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyStyle(paint, style);
    }

    private static void applyStyle(Paint paint, int style) {
        Typeface old = paint.getTypeface();
        // A null typeface counts as normal style, and only in that case is a default typeface for
        // the merged style chosen. Otherwise the existing typeface is kept.
        int oldStyle = old == null ? 0 : old.getStyle();

        // For example, an existing BOLD combined with ITALIC gives BOLD_ITALIC, so both fake bold
        // and a -0.25 skew are applied.
        int want = oldStyle | style;

        Typeface font = old == null ? Typeface.defaultFromStyle(want) : old;

        if ((want & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }

        if ((want & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }

        paint.setTypeface(font);
    }
}
