/*
 * Controller dialog fragment that creates a CastControllerDialog and keeps a reference to it so it
 * can resize the album art on configuration changes.
 */
package sellero;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.mediarouter.app.MediaRouteControllerDialog;
import androidx.mediarouter.app.MediaRouteControllerDialogFragment;

public class CastControllerDialogFragment extends MediaRouteControllerDialogFragment {

    CastControllerDialog dialog;

    @Override
    public MediaRouteControllerDialog onCreateControllerDialog(Context context, Bundle savedInstanceState) {
        dialog = new CastControllerDialog(context);
        return dialog;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The dialog field is set in onCreateControllerDialog, which must have run before this
        // call.
        dialog.updateIconHeight();
    }
}
