/*
 * Builds the custom controller dialog and keeps a reference to it, so configuration changes such
 * as rotation can resize its preview image.
 */
package com.belnonex.evmelix.chromecast.castdialog;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.mediarouter.app.MediaRouteControllerDialog;
import androidx.mediarouter.app.MediaRouteControllerDialogFragment;

public class EvmeLixMediaRouteControllerDialogFragment extends MediaRouteControllerDialogFragment {

    EvmeLixMediaRouteControllerDialog evmeLixMediaRouteControllerDialog;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Relies on onCreateControllerDialog having run first; before that the field is null.
        evmeLixMediaRouteControllerDialog.updateView();
    }

    @Override
    public MediaRouteControllerDialog onCreateControllerDialog(Context context, Bundle savedInstanceState) {
        evmeLixMediaRouteControllerDialog = new EvmeLixMediaRouteControllerDialog(context);
        return evmeLixMediaRouteControllerDialog;
    }
}
