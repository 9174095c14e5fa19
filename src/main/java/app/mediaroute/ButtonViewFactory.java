/*
 * Builds a ChromecastConnector around a media-route button that the caller supplies.
 */
package app.mediaroute;

import androidx.mediarouter.app.MediaRouteButton;

public interface ButtonViewFactory {
    ChromecastConnector createView(MediaRouteButton mButton);
}
