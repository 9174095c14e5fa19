/*
 * Gives each RecyclerView item offsets that split the horizontal spacing evenly across columns.
 * The column comes from the span index for a GridLayoutManager, or from position modulo spanCount
 * for other managers.
 */
package app.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (spanCount > 0) {
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            int position = parent.getChildAdapterPosition(view);
            int column;
            int row;
            if (layoutManager instanceof GridLayoutManager) {
                GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                column = gridLayoutManager.getSpanSizeLookup().getSpanIndex(position, spanCount);
                // row holds the item's span size, which equals spanCount only for an item covering
                // every column.
                row = gridLayoutManager.getSpanSizeLookup().getSpanSize(position);
            } else {
                column = position % spanCount;
                // With row 0 and spanCount above zero, the zero-margin branch never applies here.
                row = 0;
            }
            if (includeEdge && row == spanCount) {
                outRect.left = 0;
                outRect.right = 0;
            } else {
                // Neighbouring offsets add up to spacing: with spacing 12 and spanCount 3, column
                // 0 gets left 12, right 4, column 1 gets 8, 8 and column 2 gets 4, 12.
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;
            }
            // Only the first spanCount positions get a top offset, and only when includeEdge is
            // false.
            if (includeEdge || position >= spanCount) {
                outRect.top = 0;
            } else {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            outRect.setEmpty();
        }
    }
}
