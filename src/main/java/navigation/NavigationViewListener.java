/*
 * Listener handed a navigation view once when it starts and again when it stops.
 */
package navigation;

import com.dorrero.develop.navigationview.core.interfaces.NavigationView;

public interface NavigationViewListener {
    void onViewStarted(NavigationView view);

    void onViewStopped(NavigationView view);
}
