/*
 * Callbacks a cast toolbar button's view sends when it is laid out, detached, or its configuration
 * changes.
 */
package com.belnonex.evmelix.chromecast.toolbar;

import android.app.Activity;

import androidx.mediarouter.app.MediaRouteButton;

public interface ChromecastToolbarItemModel {

    void onViewDisplayed(Activity activity, MediaRouteButton mediaRouteButton);

    void onViewHided();

    void configurationChanged();

}
