/*
 * Span that puts its own typeface on the paint for both drawing and measuring. Doing both keeps
 * the measured text width in line with what is drawn.
 */
package app.spans;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class CustomTypefaceSpan extends MetricAffectingSpan {

    /**
     * The typeface is held per instance; the static family name is replaced by each new span.
     */
    private final Typeface typeface;

    public static String familyName;

    public CustomTypefaceSpan(Typeface typeface, String familyName) {
        this.typeface = typeface;
        CustomTypefaceSpan.familyName = familyName;
    }

    @Override
    public void updateDrawState(TextPaint drawState) {
        applyTypeface(drawState);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyTypeface(paint);
    }

    private void applyTypeface(Paint paint) {
        // A null typeface leaves the paint's current typeface unchanged.
        if (typeface != null) {
            paint.setTypeface(typeface);
        }
    }
}
