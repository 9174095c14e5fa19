/*
 * For errors the not-found or conflict predicates accept, checks whether the upload directory
 * still exists, running the check on the io scheduler and handling the answer on the Android main
 * thread. A false answer runs the base action with the folder-deleted title and, when no camera
 * upload has ever succeeded, also calls logout. A true answer or a failed check forwards the
 * original error. Any other error is forwarded at once.
 */
package errors;

import com.belnonex.evmelix.R;
import android.content.Context;

import app.autoupload.PlayerStore;
import app.builder.RequestBuilderProvider;
import app.camera.upload2.CameraUploadActivationController;
import app.camera.upload2.UploadDirectoryExistsChecker;
import app.notify.manager.NotificationHost;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import io.reactivex.rxjava3.schedulers.Schedulers;

import kotlin.Unit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import apierror.NotFoundErrorPredicate;
import apierror.ConflictErrorPredicate;

public class SessionErrorHandler extends BaseErrorHandler {
    private final PlayerStore tokenStore;
    private final UploadDirectoryExistsChecker sessionChecker;

    SessionErrorHandler(Context context,
                        NotificationHost notifications,
                        RequestBuilderProvider notificationBuilder,
                        CameraUploadActivationController connectivityMonitor,
                        PreferenceSettingsManager settingsManager,
                        PlayerStore tokenStore,
                        UploadDirectoryExistsChecker sessionChecker) {
        super(context,
                context.getString(R.string.auto_upload_default_folder_deleted_error_notification_title),
                notifications,
                notificationBuilder,
                connectivityMonitor,
                settingsManager);
        this.tokenStore = tokenStore;
        this.sessionChecker = sessionChecker;
    }

    private void logout() {
        // Fire and forget: the result is discarded, and onErrorComplete turns a failure into
        // completion, so no error reaches RxJava's global error handler.
        tokenStore.getPlayer().subscribeOn(Schedulers.io()).onErrorComplete().subscribe();
    }

    private void handleSessionResult(Throwable t, Boolean sessionValid) {
        // Only an invalid result deactivates upload and, unless an upload has ever succeeded, clears the history.
        if (!sessionValid) {
            super.handleError(t);
            if (!settingsManager.hasLastSuccessfulCameraUploadDate()) {
                logout();
            }
        } else {
            forward(t);
        }
    }

    @Override
    public void handleError(Throwable t) {
        if (new NotFoundErrorPredicate().test(t) || new ConflictErrorPredicate().test(t)) {
            // With auto upload off, a matching error is neither checked nor forwarded, so it ends
            // here.
            if (settingsManager.isAutoUploadEnabled()) {
                // handleError returns before the check finishes; the subscription's Disposable is
                // not kept, so this class cannot cancel the check.
                sessionChecker.checkUploadDirExists(Unit.INSTANCE)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> handleSessionResult(t, result), error -> forward(t));
            }
        } else {
            forward(t);
        }
    }
}
