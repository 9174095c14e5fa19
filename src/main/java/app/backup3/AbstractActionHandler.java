/*
 * Base for an ActionHandler that claims one action id, the one getPermission returns. For that id
 * it checks the NetworkAvailability. If it is unavailable, it executes a request built from the
 * RequestBuilderProvider with the UNAVAILABLE text and the stored Context. Otherwise it calls
 * onGranted.
 */
package app.backup3;

import app.backup2.ResourceIds;
import app.builder.RequestBuilderProvider;

import android.content.Context;

import availability.NetworkAvailability;

abstract class AbstractActionHandler implements ActionHandler {
    protected final Context handle;
    private final RequestBuilderProvider notifier;
    private final NetworkAvailability permissionState;

    AbstractActionHandler(Context handle, RequestBuilderProvider notifier, NetworkAvailability permissionState) {
        this.handle = handle;
        this.notifier = notifier;
        this.permissionState = permissionState;
    }

    private void requestPermission() {
        notifier.newRequest()
                .setText(ResourceIds.UNAVAILABLE)
                .setContext(handle)
                .execute();
    }

    @Override
    public boolean handle(String actionId) {
        // Returns true for the matching id whichever branch runs, so a CompositeActionHandler
        // stops here. A null actionId throws NullPointerException.
        if (actionId.equals(getPermission())) {
            if (!permissionState.isAvailable()) {
                requestPermission();
            } else {
                onGranted();
            }
            return true;
        }
        return false;
    }

    abstract String getPermission();

    abstract void onGranted();
}
