/*
 * Overrides only controller-fragment creation, so a connected route opens the custom fragment
 * while route chooser dialogs stay the library default.
 */
package com.belnonex.evmelix.chromecast.castdialog;

import androidx.mediarouter.app.MediaRouteControllerDialogFragment;
import androidx.mediarouter.app.MediaRouteDialogFactory;

public class EvmeLixMediaRouteDialogFactory extends MediaRouteDialogFactory {
    @Override
    public MediaRouteControllerDialogFragment onCreateControllerDialogFragment() {
        return new EvmeLixMediaRouteControllerDialogFragment();
    }
}
