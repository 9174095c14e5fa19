package errors;

import android.content.Context;

import app.autoupload.PlayerStore;
import app.builder.RequestBuilderProvider;
import app.camera.upload2.CameraUploadActivationController;
import app.camera.upload2.UploadDirectoryExistsChecker;
import app.notify.manager.NotificationHost;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import threading.WorkSchedulers;

import types.EmptyValue;

import uithread.MainSchedulers;

import errorchecks.AuthErrorChecker;
import errorchecks.SessionErrorChecker;

/**
 * Handles auth and session errors by checking the upload directory before deactivating upload.
 */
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
                context.getString(2131886294),
                notifications,
                notificationBuilder,
                connectivityMonitor,
                settingsManager);
        this.tokenStore = tokenStore;
        this.sessionChecker = sessionChecker;
    }

    private void logout() {
        // Fire-and-forget on the io scheduler; the result and any error are ignored.
        tokenStore.getPlayer().subscribeOn(WorkSchedulers.io()).subscribe();
    }

    private void handleSessionResult(Throwable t, Boolean sessionValid) {
        // Only an invalid result deactivates upload and, unless stay-logged-in is set, logs out.
        if (!sessionValid) {
            super.handleError(t);
            if (!settingsManager.isStayLoggedIn()) {
                logout();
            }
        } else {
            // A valid result means this handler is not the cause, so the error goes to the next
            // handler.
            forward(t);
        }
    }

    @Override
    public void handleError(Throwable t) {
        // New checkers are made on every call; errors matching neither are forwarded.
        if (new AuthErrorChecker().matches(t) || new SessionErrorChecker().matches(t)) {
            // With auto upload off, matching errors are dropped rather than forwarded.
            if (settingsManager.isAutoUploadEnabled()) {
                sessionChecker.checkUploadDirExists(EmptyValue.INSTANCE)
                        .subscribeOn(WorkSchedulers.io())
                        .observeOn(MainSchedulers.mainThread())
                        .subscribe(result -> handleSessionResult(t, (Boolean) result));
            }
        } else {
            forward(t);
        }
    }
}
