package app.spans;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Span that applies a given typeface to text.
 */
public class CustomTypefaceSpan extends MetricAffectingSpan {

    /**
     * Static fields: each new span replaces the typeface and family for every existing instance.
     */
    private static Typeface typeface;

    public static String familyName;

    public CustomTypefaceSpan(Typeface typeface, String familyName) {
        CustomTypefaceSpan.typeface = typeface;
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

    private static void applyTypeface(Paint paint) {
        // A null typeface leaves the paint's typeface as it was.
        if (typeface != null) {
            paint.setTypeface(typeface);
        }
    }
}
