/*
 * ViewPager that asks a ZoomImageView child whether it can scroll in the given direction, so a
 * zoomed image can keep a drag instead of the pager turning the page.
 */
package app.viewpager;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.zoom.ZoomImageView;

public class ScrollablePager extends ViewPager {

    public ScrollablePager(Context context) {
        super(context);
    }

    @Override
    protected boolean canScroll(View view, boolean canScrollHorizontally, int direction, int x, int y) {
        if (view instanceof ZoomImageView) {
            return ((ZoomImageView) view).canScroll(direction);
        }
        return super.canScroll(view, canScrollHorizontally, direction, x, y);
    }
}
