/*
 * Answers screen-shape questions from the default display's real pixel size and from the
 * configuration's size class.
 */
package app.display2;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.view.WindowManager;

public class DefaultScreenQuery implements ScreenQuery {
    public DefaultScreenQuery() {
    }

    private WindowManager getWindowManager(Context context) {
        return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    @Override
    public boolean isLandscape(Context context) {
        Point point = getRealScreenSize(context);
        // Worked case: 1080x2340 in portrait gives false and 2340x1080 after rotation gives true.
        // A square display counts as not landscape.
        return point.x > point.y;
    }

    /**
     * The low four bits of screenLayout hold the size class; SCREENLAYOUT_SIZE_LARGE or more
     * (large, xlarge) count as large.
     */
    @Override
    public boolean isLargeScreen(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public Point getRealScreenSize(Context context) {
        Point point = new Point();
        // getRealSize includes system decoration areas such as the navigation bar, unlike getSize,
        // and reflects the current rotation.
        getWindowManager(context).getDefaultDisplay().getRealSize(point);
        return point;
    }
}
