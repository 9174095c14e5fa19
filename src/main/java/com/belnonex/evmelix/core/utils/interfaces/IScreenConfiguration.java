package com.belnonex.evmelix.core.utils.interfaces;

import android.content.Context;
import android.graphics.Point;

/**
 * Size and orientation of the screen the context shows on.
 */
public interface IScreenConfiguration {
    boolean large(Context context);

    boolean landscape(Context context);

    Point realSize(Context context);
}
