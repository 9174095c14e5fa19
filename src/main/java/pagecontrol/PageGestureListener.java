/*
 * Receives press, scroll-with-percentage and release events for a View.
 */
package pagecontrol;

import android.view.View;

public interface PageGestureListener {
    void onViewPressed(View view);

    void onViewScrolled(View view, float percentage);

    void onViewReleased(View view);
}
