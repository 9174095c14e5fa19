/*
 * Contract for asking whether a context's screen is landscape or large.
 */
package app.display2;

import android.content.Context;

public interface ScreenQuery {
    boolean isLandscape(Context context);

    boolean isLargeScreen(Context context);
}
