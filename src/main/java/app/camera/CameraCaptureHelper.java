/*
 * Starts a photo capture whose output goes to a date-named JPEG in the photo directory, and later
 * hands back that file's content URI. startCapture checks network availability before asking for
 * camera permission. The permission callback either launches the image-capture intent with request
 * code 2002 or shows a message that offers the app settings. The file name is kept in
 * pendingUriHolder from the camera launch until takePendingUri, which rebuilds the URI from it and
 * clears it.
 */
package app.camera;

import app.builder.UiState;
import app.common.DateFormatHelper;
import app.messages.MessagePresenter;
import app.permissions.AppSettingsOpener;

import com.belnonex.evmelix.R;

import factory.Permission;
import factory.PermissionsCheckResult;
import factory.PermissionsController;

import localization.BaseSpyableActivity;

import settings.keys.PathProvider;

import app.result.Result;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

import availability.NetworkAvailability;

public class CameraCaptureHelper {

    private final PermissionsController permissionsController;
    private final MessagePresenter presenter;
    private final NetworkAvailability networkAvailability;
    private final PathProvider pathProvider;
    private final DateFormatHelper dateFormatHelper;
    /**
     * Holds the base name, without the .jpg suffix, of the file the latest capture intent targets;
     * empty when no capture is pending or its URI was already taken.
     */
    private Result pendingUriHolder = Result.empty();

    public CameraCaptureHelper(
            MessagePresenter presenter,
            PermissionsController permissionsController,
            NetworkAvailability networkAvailability,
            PathProvider pathProvider,
            DateFormatHelper dateFormatHelper) {
        this.presenter = presenter;
        this.permissionsController = permissionsController;
        this.networkAvailability = networkAvailability;
        this.pathProvider = pathProvider;
        this.dateFormatHelper = dateFormatHelper;
    }

    private void requestCameraPermission(BaseSpyableActivity baseSpyableActivity) {
        UiState uiState = new UiState.Progress(5);
        permissionsController.requestPermission(Permission.ACCESS_CAMERA, (permissionsCheckResult) -> handlePermissionResult(baseSpyableActivity, R.string.no_camera_permissions_granted, uiState, permissionsCheckResult));
    }

    private Intent createCaptureIntent(Context context) {
        // Stored before the URI is built so that takePendingUri can rebuild the same URI once the
        // camera returns; a second capture overwrites a name that was not yet taken.
        pendingUriHolder = Result.of(dateFormatHelper.formatCurrentDate());
        Uri imageUri = buildImageUri(context, (String)pendingUriHolder.get());
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, imageUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Attaching the URI as ClipData lets the read and write grant flags reach the camera app.
        intent.setClipData(ClipData.newRawUri("", imageUri));
        return intent;
    }

    private Uri buildImageUri(Context context, String fileName) {
        File photoFolder = new File(pathProvider.getPhotoDirectoryPath());
        File photoFile = new File(photoFolder, fileName + ".jpg");
        return FileProvider.getUriForFile(context, context.getString(R.string.file_provider_authority), photoFile);
    }

    private void handlePermissionResult(BaseSpyableActivity baseSpyableActivity, int messageResourceId, UiState uiState, PermissionsCheckResult permissionsCheckResult) {
        // The capture is launched only when allNotGrantedMatch() holds; otherwise the message with
        // a settings action is shown.
        if (permissionsCheckResult.allNotGrantedMatch())
            baseSpyableActivity.startActivityForResult(createCaptureIntent(baseSpyableActivity), 2002);
        else
            presenter.showWithAction(baseSpyableActivity, messageResourceId, uiState, R.string.common_go_to_settings, new AppSettingsOpener(baseSpyableActivity));
    }

    public Result takePendingUri(Context context) {
        Result result = Result.empty();

        if (pendingUriHolder.isPresent()) {
            Uri imageUri = buildImageUri(context, (String)pendingUriHolder.get());
            // The still-empty result is stored here, so a second call without a new capture
            // returns empty.
            pendingUriHolder = result;
            result = Result.of(imageUri);
        }
        return result;
    }

    public void startCapture(BaseSpyableActivity baseSpyableActivity) {
        if (networkAvailability.isAvailable())
            requestCameraPermission(baseSpyableActivity);
        else
            presenter.showResource(baseSpyableActivity, R.string.errors_no_internet_connection_error_message);
    }
}
