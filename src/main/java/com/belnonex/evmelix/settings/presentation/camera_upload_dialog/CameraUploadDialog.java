/*
 * Builds and shows a single-choice dialog for picking the camera upload network mode. The
 * constructor creates a RadioDialog, sets its title and gives it a CameraUploadDialogAdapter over
 * two fixed items. It also passes the current type so the matching row shows as checked. Callers
 * then attach a RadioItemClickListener and call show, and both calls simply forward to the dialog
 * built during construction.
 */
package com.belnonex.evmelix.settings.presentation.camera_upload_dialog;

import android.content.Context;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.dialogs.stylized.sort.RadioDialog;
import com.belnonex.evmelix.core.dialogs.stylized.sort.RadioItemClickListener;

import java.util.Arrays;
import java.util.List;

public class CameraUploadDialog {

    private final Context context;
    private final CameraUploadType type;
    /**
     * Created by configureDialog inside the constructor, so it is already set when
     * setItemClickListener or show runs.
     */
    private RadioDialog<CameraUploadType, CameraUploadDialogItem<CameraUploadType>> cameraUploadDialog;

    public CameraUploadDialog(Context context, CameraUploadType type) {
        this.context = context;
        this.type = type;
        configureDialog();
    }

    private void configureDialog() {
        cameraUploadDialog = new RadioDialog<>(context);
        cameraUploadDialog.setDialogTitle(R.string.settings_upload_with_title);

        CameraUploadDialogAdapter adapter = new CameraUploadDialogAdapter<>(context, createListItems(), type);
        cameraUploadDialog.setSortAdapter(adapter);
    }

    private List<CameraUploadDialogItem<CameraUploadType>> createListItems() {
        // Row order is fixed here: WIFI sits at position 0 and WIFI_AND_MOBILE at position 1.
        return Arrays.asList(
                new CameraUploadDialogItem<>(CameraUploadType.WIFI, context.getResources().getString(R.string.camera_upload_wifi_only_option)),
                new CameraUploadDialogItem<>(CameraUploadType.WIFI_AND_MOBILE, context.getResources().getString(R.string.camera_upload_wifi_and_mobile_option))
        );
    }

    public void setItemClickListener(RadioItemClickListener listener) {
        cameraUploadDialog.setItemClickListener(listener);
    }

    public void show() {
        cameraUploadDialog.show();
    }
}
