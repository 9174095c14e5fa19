/*
 * Answers three screen questions for a Context: whether the layout size class is large or bigger,
 * whether the display is wider than tall, and the display's full pixel size. The landscape check
 * builds on realSize, which reads the default display through the window service.
 */
package com.belnonex.evmelix.core.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.view.WindowManager;

import com.belnonex.evmelix.core.utils.interfaces.IScreenConfiguration;

public class ScreenConfiguration implements IScreenConfiguration {

    @Override
    public boolean large(Context context) {
        int screenLayout = context.getResources().getConfiguration().screenLayout;
        // The size bits are masked out and compared as an ordered value, so extra-large layouts
        // also count as large.
        boolean large = (screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >=
                Configuration.SCREENLAYOUT_SIZE_LARGE;
        return large;
    }

    @Override
    public boolean landscape(Context context) {
        Point displaySize = realSize(context);
        boolean landscape = displaySize.x > displaySize.y;
        return landscape;
    }

    @Override
    public Point realSize(Context context) {
        Point realSize = new Point();
        WindowManager windowManager = getWindowManager(context);
        windowManager.getDefaultDisplay().getRealSize(realSize);
        return realSize;
    }

    private WindowManager getWindowManager(Context context) {
        return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
    }
}
