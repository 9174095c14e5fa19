/*
 * Draws a divider drawable under each visible child of a RecyclerView, across the list's width
 * inside its left and right padding. The drawable is loaded once in the constructor and reused,
 * with its bounds reset for each child before it is drawn.
 */
package com.belnonex.evmelix.views.search;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belnonex.evmelix.R;

public class SearchHistoryDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable mDivider;

    public SearchHistoryDividerItemDecoration(Context context) {
        mDivider = ContextCompat.getDrawable(context, R.drawable.shape_divider);
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The divider starts below the child's bottom margin, and its height is the drawable's
            // intrinsic height. Because this runs in onDrawOver, it is painted after the children,
            // so it lies on top of any item content it overlaps.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + mDivider.getIntrinsicHeight();

            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(canvas);
        }
    }
}
