package app.image5;

import android.content.Context;

/**
 * Gives half the width of the screen the context shows on, in pixels.
 */
public class HalfWidthCalculator {
    private final Context context;

    public HalfWidthCalculator(Context context) {
        this.context = context;
    }

    public int getHalfWidth() {
        return context.getResources().getDisplayMetrics().widthPixels / 2;
    }
}
