/*
 * Absolute-size span in dip units that reports its size through SpanValueProvider.
 */
package app.spans;

import android.text.style.AbsoluteSizeSpan;

public class SizeSpan extends AbsoluteSizeSpan implements SpanValueProvider {

    public SizeSpan(int size) {
        super(size, true);
    }

    @Override
    public int getSpanValue() {
        return getSize();
    }
}
