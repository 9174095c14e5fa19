/*
 * Tells a GridLayoutManager how many columns each adapter position spans. The view type comes from
 * the shared ViewTypeFunction, and the no-layout type fills a whole row. Otherwise the
 * SpanTypeProvider's Outcome decides: Success takes one column and Failure takes the whole row.
 */
package app.filelist.layout;

import androidx.recyclerview.widget.GridLayoutManager;

import app.util.ViewTypeFunction;

class SpanSizeLookupImpl extends GridLayoutManager.SpanSizeLookup {
    private final ViewTypeFunction viewTypeFunction;
    private final SpanTypeProvider spanTypeProvider;
    private final int spanCount;

    SpanSizeLookupImpl(
            ViewTypeFunction viewTypeFunction,
            SpanTypeProvider spanTypeProvider,
            int spanCount) {
        this.viewTypeFunction = viewTypeFunction;
        this.spanTypeProvider = spanTypeProvider;
        this.spanCount = spanCount;
    }

    @Override
    public int getSpanSize(int position) {
        int viewType = ((int) viewTypeFunction.apply(position));
        // items without a layout type fill the whole row
        if (viewType == Integer.MIN_VALUE)
            return spanCount;
        // With no provider, or with an Outcome that is neither Success nor Failure, the item takes
        // one column; with 3 columns, for example, a Failure returns 3.
        if (spanTypeProvider != null) {
            Outcome result = spanTypeProvider.getSpanType(viewType, position);
            if (result instanceof Outcome.Success)
                return 1;
            if (result instanceof Outcome.Failure)
                return spanCount;
        }
        return 1;
    }
}
