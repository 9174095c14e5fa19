/*
 * A picture view driven by a presenter: it takes a bitmap, reports whether it can scroll in a
 * direction, and clears.
 */
package com.belnonex.evmelix.core.activity.pictureviewer.interfaces;

import android.graphics.Bitmap;

public interface IPicturePreview extends Placeholderable {

    void setImageBitmap(Bitmap bitmap);


    boolean canScroll(int direction);


    void clear();

}
