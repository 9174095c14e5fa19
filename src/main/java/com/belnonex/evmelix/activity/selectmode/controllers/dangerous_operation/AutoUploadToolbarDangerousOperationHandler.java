/*
 * Decides whether a toolbar action on selected files must first be confirmed, because it would
 * delete, rename or move something inside the camera auto-upload folder. handle asks
 * isDangerousOperationForAutoUploadFolder, and on a match it opens a two-button warning dialog and
 * returns true, leaving the caller's callback to the positive button. Confirming clears the upload
 * history in the background when no last successful upload date is stored, then runs the callback;
 * cancelling runs nothing.
 */
package com.belnonex.evmelix.activity.selectmode.controllers.dangerous_operation;

import android.content.Context;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.exception.TryCatchExceptionHandler;
import com.belnonex.evmelix.core.interfaces.actions.Action;
import com.belnonex.evmelix.core.interfaces.actions.null_objects.NullAction;
import com.belnonex.evmelix.core.views.contextbar.toolbar.ToolbarItemType;
import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent;
import com.belnonex.evmelix.dialogs.wrappers.SingleMessageDialogWrapper;
import com.belnonex.evmelix.loading.camera_upload.history.CameraUploadHistoryRepository;
import com.belnonex.evmelix.loading.camera_upload.structure.UploadPathsProvider;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class AutoUploadToolbarDangerousOperationHandler {
    @Inject
    TryCatchExceptionHandler tryCatchExceptionHandler;
    @Inject
    UploadPathsProvider uploadPathsProvider;
    @Inject
    PreferenceSettingsManager preferenceSettingsManager;
    @Inject
    CameraUploadHistoryRepository cameraUploadHistoryRepository;
    private final Context context;

    /**
     * Only these three item types can trigger the warning; for any other type the check returns
     * false without reading any file path.
     */
    private final List<ToolbarItemType> dangerousOperations = Arrays.asList(ToolbarItemType.DELETE, ToolbarItemType.RENAME, ToolbarItemType.MOVE);

    public AutoUploadToolbarDangerousOperationHandler(Context context) {
        this.context = context;
        // Fills the @Inject fields; they stay null until this runs, so it must happen before
        // handle is called.
        ApplicationComponent
                .from(context)
                .inject(this);
    }

    /**
     * True means the dialog was shown and the callback now waits for the positive button; false
     * means nothing was shown and the callback is not run here.
     */
    public boolean handle(ToolbarItemType type, List<FileInfo> files, Action callback) {
        if (shouldShowWarning(type, files)) {
            showWarningDialog(callback);
            return true;
        }
        return false;
    }

    private boolean shouldShowWarning(ToolbarItemType type, List<FileInfo> files) {
        return isDangerousOperationForAutoUploadFolder(type, files);
    }

    private void showWarningDialog(Action negativeAction) {
        new SingleMessageDialogWrapper(context,
                tryCatchExceptionHandler,
                R.string.warning,
                R.string.automatic_camera_upload_dangerous_operation_warning,
                R.string.ok_btn_title,
                R.string.cancel_btn_title,
                () -> {
                    // Clearing is started before the callback, but it runs asynchronously, so the
                    // callback does not wait for it to finish.
                    clearUploadHistory();
                    negativeAction.execute();
                },
                NullAction.INSTANCE
        ).show();
    }

    private void clearUploadHistory() {
        // History is deleted only when no last successful upload date is stored; otherwise it is
        // kept.
        if (!preferenceSettingsManager.hasLastSuccessfulCameraUploadDate()) {
            // Runs on the io scheduler, turns any error into plain completion, and keeps no
            // Disposable, so it cannot be cancelled.
            cameraUploadHistoryRepository
                    .deleteAll()
                    .subscribeOn(Schedulers.io())
                    .onErrorComplete()
                    .subscribe();
        }
    }

    public boolean isDangerousOperationForAutoUploadFolder(ToolbarItemType type, List<FileInfo> files) {
        if (dangerousOperations.contains(type)) {
            // The trailing separator on both sides stops prefix matches: with upload dir
            // "/sdcard/Camera", item "/sdcard/CameraOld" becomes "/sdcard/CameraOld/", which does
            // not contain "/sdcard/Camera/", while "/sdcard/Camera" itself and
            // "/sdcard/Camera/a.jpg" do.
            String uploadDirPath = uploadPathsProvider.getUploadDirPath() + File.separator;
            // One matching item is enough; an empty list returns false.
            for (FileInfo file : files) {
                final String itemPath = file.getPath() + File.separator;
                // contains, not startsWith, so the upload path matches wherever it appears inside
                // the item path.
                if (itemPath.contains(uploadDirPath)) {
                    return true;
                }
            }
        }
        return false;
    }
}
