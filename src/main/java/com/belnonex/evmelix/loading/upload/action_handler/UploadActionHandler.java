/*
 * Starts a file upload from an activity. When the network is reported available, it asks for the
 * external storage write permission and, once that is granted, launches the upload picker intent
 * for a result. Otherwise it shows an offline message. A denied permission produces a longer
 * message with an action that opens settings.
 */
package com.belnonex.evmelix.loading.upload.action_handler;

import android.Manifest;
import android.content.Intent;

import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.base.spyableactivity.BaseSpyableActivity;
import com.belnonex.evmelix.core.dexter.BasePermissionListener;
import com.belnonex.evmelix.core.dexter.PermissionsController;
import com.belnonex.evmelix.core.intent.OpenSettingsAction;
import com.belnonex.evmelix.core.manager.FileProcessingManager;
import com.belnonex.evmelix.core.message.Duration;
import com.belnonex.evmelix.core.utils.availability.Availability;
import com.belnonex.evmelix.message.MessageBuilderWrapper;

public class UploadActionHandler {

    private final MessageBuilderWrapper messageBuilderWrapper;
    private final Availability networkAvailability;

    /**
     * Five-second display time, used only for the permission-denied message so the user has time
     * to tap its settings action.
     */
    private final Duration importantMessageDuration = new Duration.Seconds(5);

    public UploadActionHandler(MessageBuilderWrapper messageBuilderWrapper, Availability networkAvailability) {
        this.messageBuilderWrapper = messageBuilderWrapper;
        this.networkAvailability = networkAvailability;
    }

    /**
     * Availability is checked before any permission prompt, so users who are offline are never
     * asked for the storage permission.
     */
    public void handle(final BaseSpyableActivity activity) {
        if (networkAvailability.available()) {
            checkPermissionsAndStartUploading(activity, FileProcessingManager.getIntentForUploadWithInternalBrowser());
        } else {
            messageBuilderWrapper.showMessage(activity, R.string.offline_mode_msg_online_operation_offline);
        }
    }

    /**
     * Passes straight through to the dialog step, where the permission check and the launch both
     * happen.
     */
    private void checkPermissionsAndStartUploading(final BaseSpyableActivity activity, Intent intent) {
        showUploadContentProvidersDialog(activity, intent);
    }

    private void showUploadContentProvidersDialog(final BaseSpyableActivity activity, final Intent intent) {
        PermissionsController.checkPermissionWithListener(activity, new BasePermissionListener() {
            @Override
            public void onPermissionGranted(PermissionGrantedResponse response) {
                super.onPermissionGranted(response);
                // The picked files come back through the activity's onActivityResult under request
                // code 2001, so the activity must handle that code.
                activity.startActivityForResult(intent, 2001);
            }

            @Override
            public void onPermissionDenied(PermissionDeniedResponse response) {
                super.onPermissionDenied(response);
                // The denied case shows an explanation plus a settings action built with
                // OpenSettingsAction, and uses the longer duration so there is time to act on it.
                messageBuilderWrapper.showMessage(activity, R.string.need_storage_permissions_uploading, importantMessageDuration, R.string.settings, new OpenSettingsAction(activity));
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
