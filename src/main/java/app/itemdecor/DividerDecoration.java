/*
 * Draws a divider drawable under each attached RecyclerView child, loading the drawable and its
 * left inset from resources once at construction.
 */
package app.itemdecor;

import com.belnonex.evmelix.R;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class DividerDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;
    private final int dividerInset;

    public DividerDecoration(Context context) {
        this.divider = ContextCompat.getDrawable(context, R.drawable.appui_list_divider);
        this.dividerInset = context.getResources().getDimensionPixelSize(R.dimen.appui_list_divider_inset);
    }

    // Draws the divider below every child, inset from the left edge.
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only attached children are visited, since getChildCount counts laid-out views, not
        // adapter items.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();

        for(int i = 0; i < childCount; ++i) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)child.getLayoutParams();
            // Example: with paddingLeft 0, inset 16, width 400 and paddingRight 0, a child whose
            // bottom is 100 with no bottom margin and a 1px divider gets bounds from (16, 100) to
            // (400, 101).
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + this.divider.getIntrinsicHeight();
            this.divider.setBounds(this.dividerInset + left, top, right, bottom);
            this.divider.draw(c);
        }

    }
}
