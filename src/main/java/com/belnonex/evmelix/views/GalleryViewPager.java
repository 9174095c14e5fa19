/*
 * A ViewPager that lets LoadablePicturePreview pages decide whether they can scroll horizontally
 * before the pager takes the drag.
 */
package com.belnonex.evmelix.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.belnonex.evmelix.picture_viewer.loadablepreview.LoadablePicturePreview;

public class GalleryViewPager extends ViewPager {
    public GalleryViewPager(Context context) {
        super(context);
    }

    public GalleryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        // A true result makes ViewPager leave the gesture to the child. Previews receive only dx,
        // and every other view gets the default check.
        if (v instanceof LoadablePicturePreview) {
            return ((LoadablePicturePreview) v).canScroll(dx);
        } else {
            return super.canScroll(v, checkV, dx, x, y);
        }
    }
}
