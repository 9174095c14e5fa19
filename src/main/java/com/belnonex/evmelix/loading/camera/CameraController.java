/*
 * Starts a full-size photo capture in an external camera app and later hands back a content URI
 * for the picture. takePhotoFromCamera first requires network availability, then asks for storage
 * and camera permissions, and on grant launches ACTION_IMAGE_CAPTURE with request code 2002.
 * createCameraIntent names the file from the current date and stores that name in
 * capturedImageName. getTakenPhotoUri, called after the capture, rebuilds the same URI from that
 * name and clears it. The name is the only state shared between the two steps.
 */
package com.belnonex.evmelix.loading.camera;

import android.Manifest;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.base.spyableactivity.BaseSpyableActivity;
import com.belnonex.evmelix.core.dexter.MultiPermissionsListener;
import com.belnonex.evmelix.core.dexter.PermissionsController;
import com.belnonex.evmelix.core.intent.OpenSettingsAction;
import com.belnonex.evmelix.core.message.Duration;
import com.belnonex.evmelix.core.optional.Optional;
import com.belnonex.evmelix.core.system.SystemVersion;
import app.common.DateFormatHelper;
import com.belnonex.evmelix.core.utils.availability.Availability;
import com.belnonex.evmelix.message.MessageBuilderWrapper;
import com.belnonex.evmelix.provider.EvmelixPathProvider;

import java.io.File;

public class CameraController {
    private static final String JPG_EXTENSION = ".jpg";

    private final EvmelixPathProvider pathProvider;
    private final Availability networkAvailability;
    private final MessageBuilderWrapper messageBuilderWrapper;
    /**
     * Holds the name of the last requested capture. It is absent before any capture and after
     * getTakenPhotoUri consumes it, and a new capture overwrites a name that was never consumed.
     */
    private Optional<String> capturedImageName = Optional.absent();

    public CameraController(MessageBuilderWrapper messageBuilderWrapper, Availability networkAvailability,
                            EvmelixPathProvider pathProvider) {
        this.messageBuilderWrapper = messageBuilderWrapper;
        this.networkAvailability = networkAvailability;
        this.pathProvider = pathProvider;
    }

    public void takePhotoFromCamera(BaseSpyableActivity activity) {
        // When offline, no permission request or camera launch happens; only the offline message
        // is shown.
        if (networkAvailability.available()) {
            // 2002 is the request code the activity receives back in its result callback for this
            // capture.
            takePhotoFromCamera(activity, 2002);
        } else {
            messageBuilderWrapper.showMessage(activity, R.string.offline_mode_msg_online_operation_offline);
        }
    }

    public Optional<Uri> getTakenPhotoUri(Context context) {
        // A URI is returned at most once per capture, because the name is cleared after use and a
        // second call returns absent. The file itself is not checked, so the URI comes back even
        // if the camera app wrote nothing.
        if (capturedImageName.isPresent()) {
            Uri captureImageUri = getCaptureImageUri(context, capturedImageName.get());
            capturedImageName = Optional.absent();
            return Optional.of(captureImageUri);
        }
        return Optional.absent();
    }

    private void takePhotoFromCamera(BaseSpyableActivity activity, int requestCode) {
        // Both permissions are requested together in a single check.
        final String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        // The denial message stays for five seconds and offers a settings button that runs
        // OpenSettingsAction.
        final Duration importantMessageDuration = new Duration.Seconds(5);
        PermissionsController.checkPermissionsWithListener(activity, new MultiPermissionsListener() {
            @Override
            public void onPermissionGranted() {
                // The intent is built only here, after the grant, so capturedImageName is set only
                // when a launch is attempted.
                activity.startActivityForResult(createCameraIntent(activity), requestCode);
            }

            @Override
            public void onPermissionDeny() {
                messageBuilderWrapper.showMessage(activity, R.string.need_camera_permissions_encryption,
                        importantMessageDuration, R.string.settings, new OpenSettingsAction(activity));
            }
        }, permissions);
    }

    private Intent createCameraIntent(Context activity) {
        String stringFromCurrentDate = new DateFormatHelper(activity).getStringFromCurrentDate();
        // The name is stored before the intent leaves so getTakenPhotoUri can rebuild the
        // identical URI. Because it comes from DateFormatHelper, two captures whose date strings
        // match share one file.
        capturedImageName = Optional.of(stringFromCurrentDate);
        Uri uri = getCaptureImageUri(activity, stringFromCurrentDate);

        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);

        // When SystemVersion.equalToLollipop() is true, read and write grants are added and the
        // URI is also attached as ClipData, so the grant flags cover it.
        if (SystemVersion.equalToLollipop()) {
            takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            takePictureIntent.setClipData(ClipData.newRawUri("", uri));
        }
        return takePictureIntent;
    }

    private Uri getCaptureImageUri(Context context, String imageName) {
        File outFolder = new File(pathProvider.getCacheFolderPath());
        // For example, the name "abc" becomes abc.jpg inside the cache folder path. FileProvider
        // then maps that file to a content URI under file_provider_authority, which must cover
        // that folder or getUriForFile throws IllegalArgumentException.
        File outFile = new File(outFolder, imageName.concat(JPG_EXTENSION));
        return FileProvider.getUriForFile(context, context.getString(R.string.file_provider_authority), outFile);
    }

}
