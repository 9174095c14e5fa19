/*
 * Draws one divider under each laid-out child of a RecyclerView, running from the parent's left
 * padding plus an extra inset to its right padding edge. It paints in onDrawOver, so dividers land
 * on top of the children.
 */
package com.belnonex.evmelix.views.entity_view.item_decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belnonex.evmelix.R;

public class EvmeLixDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;
    private final int leftPadding;

    public EvmeLixDividerItemDecoration(Context context) {
        // Loaded once; its intrinsic height sets the divider thickness.
        mDivider = ContextCompat.getDrawable(context, R.drawable.shape_divider);
        leftPadding = context.getResources().getDimensionPixelSize(R.dimen.file_view_divider_padding);
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        // Only children currently laid out are visited, and the last one also gets a divider.
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // Example: child bottom 200, bottom margin 4, intrinsic height 1 gives bounds from y
            // 204 to 205.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + mDivider.getIntrinsicHeight();

            mDivider.setBounds(left + leftPadding, top, right, bottom);
            mDivider.draw(c);
        }
    }
}
