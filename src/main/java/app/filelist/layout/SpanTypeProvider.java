/*
 * Gives an Outcome per view type and position, which SpanSizeLookupImpl turns into a span width.
 */
package app.filelist.layout;

public interface SpanTypeProvider {
    Outcome getSpanType(int viewType, int position);
}
