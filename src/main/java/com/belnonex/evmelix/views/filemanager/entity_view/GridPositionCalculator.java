/*
 * Picks which 1-based grid row best represents a visible range of adapter positions.
 */
package com.belnonex.evmelix.views.filemanager.entity_view;

public class GridPositionCalculator {
    private final int spanCount;

    public GridPositionCalculator(final int spanCount) {
        this.spanCount = spanCount;
    }

    private boolean sameSpan(final int firstRow, final int lastRow) {
        return firstRow == lastRow;
    }

    public int computePosition(final int first, final int last) {
        final int firstRow = first / this.spanCount + 1;
        final int lastRow = last / this.spanCount + 1;
        if (this.sameSpan(firstRow, lastRow)) {
            return firstRow;
        }
        // With spanCount 3, first 1 and last 6, rows 1 and 3 are involved: 3-1 = 2 against 6-6 =
        // 0, so row 1 wins. A tie goes to the last row.
        return (firstRow * this.spanCount - first <= last - (lastRow * this.spanCount - this.spanCount)) ? lastRow : firstRow;
    }
}
