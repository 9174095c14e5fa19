/*
 * Drawable target that also reports its source policy, either REMOTE or LOCAL, through
 * getTargetPolicy.
 */
package com.belnonex.evmelix.core.image.loading.target;

import android.graphics.drawable.Drawable;

public interface DrawableTarget extends ImageLoaderTarget<Drawable> {

    DrawableTargetSourcePolicy getTargetPolicy();

    enum DrawableTargetSourcePolicy {

        REMOTE,

        LOCAL
    }
}
