/*
 * An overlay described as a drawable resource id with a fixed width and height.
 */
package com.belnonex.evmelix.core.image.loading;

import androidx.annotation.DrawableRes;

public interface ImageOverlay{
    @DrawableRes
    int getResId();

    int getHeight();

    int getWidth();
}
