/*
 * Lets spans such as ColorSpan and SizeSpan report their setting as one int.
 */
package app.spans;

public interface SpanValueProvider {

    public int getSpanValue();
}
