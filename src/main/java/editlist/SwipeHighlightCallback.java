/*
 * ItemTouch callback that tints a row's background with a multiply color filter in u while the
 * highlighted flag is true. In c it removes the tint and resets the flag, so one
 * setHighlighted(true) lasts until the next c call. Rows of view type 1 report no movement; all
 * others may move up and down.
 */
package editlist;

import android.graphics.Canvas;
import android.graphics.PorterDuff;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

import itemtouch.ItemTouchAdapter;
import itemtouch.ItemTouchCallback;

public class SwipeHighlightCallback extends ItemTouchCallback {

    private int highlightColor;
    private boolean highlighted;

    public SwipeHighlightCallback(ItemTouchAdapter adapter, boolean isSwipable, int colorResource) {
        super(adapter, 1, isSwipable, false);
        // The value is passed straight to setColorFilter(int, Mode), so it must be a resolved ARGB
        // color, not a resource id.
        highlightColor = colorResource;
    }

    public void setHighlighted(boolean bool) {
        highlighted = bool;
    }

    @Override
    public void c(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.c(recyclerView, viewHolder);
        if (highlighted) {
            // Passing a null filter and invalidating redraws the background untinted. Resetting
            // the flag stops u from tinting again.
            viewHolder.itemView.getBackground().setColorFilter(null);
            viewHolder.itemView.getBackground().invalidateSelf();
            highlighted = false;
        }
    }

    @Override
    public int k(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // items of view type 1 cannot be moved
        if (viewHolder.getItemViewType() == 1) {
            return ItemTouchHelper.Callback.makeMovementFlags(0, 0);
        }
        // 3 is ItemTouchHelper.UP (1) | DOWN (2), so these rows drag vertically, and the swipe
        // flags are 0.
        return ItemTouchHelper.Callback.makeMovementFlags(3, 0);
    }

    @Override
    public void u(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.u(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        if (highlighted) {
            // mutate keeps the tint off other views whose backgrounds share the same drawable
            // state.
            viewHolder.itemView.getBackground().mutate().setColorFilter(highlightColor, PorterDuff.Mode.MULTIPLY);
            viewHolder.itemView.getBackground().invalidateSelf();
        }
    }
}
