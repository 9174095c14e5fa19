/*
 * Foreground-color span that reports its color as an int through SpanValueProvider.
 */
package app.spans;

import android.text.style.ForegroundColorSpan;

public class ColorSpan extends ForegroundColorSpan implements SpanValueProvider {

    public ColorSpan(int color) {
        super(color);
    }

    @Override
    public int getSpanValue() {
        return getForegroundColor();
    }
}
