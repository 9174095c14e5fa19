/*
 * Handles not-found and conflict API errors by checking, off the main thread, whether the mobile
 * auto upload folder still exists. If it is gone, BaseErrorHandler's deactivate-and-notify
 * handling runs, and when no camera upload has yet recorded a success date the upload history is
 * wiped. If the folder exists, or the check fails, the original error moves on. Other errors are
 * forwarded at once.
 */
package com.belnonex.evmelix.loading.camera_upload.error_handle;

import android.content.Context;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.notification.DisplayNotificationActionFactory;
import com.belnonex.evmelix.core.predicate.hidrivesdk.ConflictApiExceptionPredicate;
import com.belnonex.evmelix.core.predicate.hidrivesdk.NotFoundApiExceptionPredicate;
import com.belnonex.evmelix.loading.camera_upload.base.CameraUploadActivationController;
import com.belnonex.evmelix.loading.camera_upload.base.CameraUploadValidator;
import com.belnonex.evmelix.loading.camera_upload.history.CameraUploadHistoryRepository;
import com.belnonex.evmelix.message.BottomToastMessage;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class DefaultUploadFolderDeletedErrorHandler extends BaseErrorHandler {
    private final CameraUploadValidator cameraUploadValidator;
    private final CameraUploadHistoryRepository cameraUploadHistoryRepository;

    @Inject
    DefaultUploadFolderDeletedErrorHandler(Context context,
                                           DisplayNotificationActionFactory displayNotificationActionFactory,
                                           @BottomToastMessage MessageBuilderFactory messageBuilderFactory,
                                           CameraUploadActivationController cameraUploadActivationController,
                                           PreferenceSettingsManager preferenceSettingsManager,
                                           CameraUploadValidator cameraUploadValidator,
                                           CameraUploadHistoryRepository cameraUploadHistoryRepository) {
        // This string resource becomes both the notification title and the toast text.
        super(context,
                context.getString(R.string.auto_upload_default_folder_deleted_error_notification_title),
                displayNotificationActionFactory,
                messageBuilderFactory,
                cameraUploadActivationController,
                preferenceSettingsManager);
        this.cameraUploadValidator = cameraUploadValidator;
        this.cameraUploadHistoryRepository = cameraUploadHistoryRepository;
    }

    @Override
    public void handle(Throwable e) {
        if (new NotFoundApiExceptionPredicate().satisfied(e) ||
                new ConflictApiExceptionPredicate().satisfied(e)) {
            // With the preference off, a matching error is neither handled nor forwarded.
            if (preferenceSettingsManager.cameraPhotoUpload()) {
                // The check runs on the io scheduler and its result arrives on the main thread, so
                // handle returns before any outcome is known.
                cameraUploadValidator.mobileAutoUploadFolderExists()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((exists) -> {
                            if (!exists) {
                                // BaseErrorHandler reads the preference again here, at result
                                // time, so its value may differ from the one checked before the
                                // query.
                                super.handle(e);
                                if (!preferenceSettingsManager.hasLastSuccessfulCameraUploadDate()) {
                                    clearCameraUploadHistory();
                                }
                            } else {
                                handleWithNextHandler(e);
                            }
                        }, throwable -> handleWithNextHandler(e));
            }
        } else {
            handleWithNextHandler(e);
        }
    }

    /**
     * Deletion runs on the io scheduler with nobody waiting for it; onErrorComplete turns any
     * failure into completion, so a failed delete is ignored.
     */
    private void clearCameraUploadHistory() {
        cameraUploadHistoryRepository.deleteAll()
                .subscribeOn(Schedulers.io())
                .onErrorComplete()
                .subscribe();
    }
}
