/*
 * Android ViewModel for a settings screen that combines password protection, backup tracking,
 * camera upload and session state. Camera upload calls and session observation pass straight
 * through to their collaborators. Activity results go through a two-handler chain. The sign
 * handler gets a Releasable that re-enables password protection. The verify handler gets one that
 * opens a ChoiceDialog. That dialog's SettingsCallback either clears the password and disables
 * protection, publishing the new password flag on messageState, or emits a one-time event on
 * visibilityState.
 */
package app.once;

import app.analytics6.BackupTracker;

import app.camera.upload2.CameraUploadActivationController;

import app.digitalsignature.result.SignRequestResultHandler;

import app.digitalsignature.result.VerifyRequestResultHandler;

import app.dialog2.ChoiceDialog;

import app.functional.impl.EmptyListener;

import app.lifecycle2.Releasable;

import app.result.ActivityResultChain;

import app.result.ActivityResultHandler;

import app.session.SessionProvider;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.rxjava3.core.Observable;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import passwordprotection.PasswordProtectionManager;

import android.content.Context;
import android.content.Intent;

public class SettingsViewModel extends ViewModel {
    private final BackupTracker router;
    private final PasswordProtectionManager interactor;
    private final PreferenceSettingsManager settingsManager;
    /**
     * Receives ConsumeOnce events from SettingsCallback's second choice; exposed read-only through
     * states().
     */
    private final MutableLiveData visibilityState = new MutableLiveData();
    /**
     * Holds the password-present flag set after the dialog's first choice; exposed read-only
     * through messages().
     */
    private final MutableLiveData messageState = new MutableLiveData();
    private final CameraUploadActivationController cameraUpload;
    private final SessionProvider sessionProvider;

    SettingsViewModel(BackupTracker router, PasswordProtectionManager interactor, PreferenceSettingsManager settingsManager, CameraUploadActivationController cameraUpload, SessionProvider sessionProvider) {
        this.router = router;
        this.interactor = interactor;
        this.settingsManager = settingsManager;
        this.cameraUpload = cameraUpload;
        this.sessionProvider = sessionProvider;
    }

    /**
     * These static accessors let SettingsCallback, a separate class in this package, reach the
     * private fields.
     */
    static MutableLiveData getMessageState(SettingsViewModel settingsViewModel) {
        return settingsViewModel.messageState;
    }

    static PasswordProtectionManager getInteractor(SettingsViewModel settingsViewModel) {
        return settingsViewModel.interactor;
    }

    static BackupTracker getRouter(SettingsViewModel settingsViewModel) {
        return settingsViewModel.router;
    }

    static PreferenceSettingsManager getSettingsManager(SettingsViewModel settingsViewModel) {
        return settingsViewModel.settingsManager;
    }

    static MutableLiveData getVisibilityState(SettingsViewModel settingsViewModel) {
        return settingsViewModel.visibilityState;
    }

    /**
     * Run when the sign-request handler releases its Releasable; re-enables password protection.
     */
    private void navigateBack() {
        interactor.enable();
    }

    private void openSettings(final Context context) {
        new ChoiceDialog(context, new SettingsCallback(this)).show();
    }

    public void setEnabled(boolean enabled) {
        cameraUpload.requestPermissionsAndActivate(enabled);
    }

    public void refresh() {
        cameraUpload.deactivateUpload();
    }

    public Observable observeState() {
        return cameraUpload.getActivationState();
    }

    public Observable observeFeature() {
        return sessionProvider.getSession();
    }

    public LiveData messages() {
        return messageState;
    }

    public LiveData states() {
        return visibilityState;
    }

    /**
     * Builds a new handler chain on every call and returns whatever the chain's handle returns.
     * The sign handler's Releasable calls navigateBack. The verify handler's Releasable opens the
     * choice dialog with the context captured here. Both handlers get EmptyListener.INSTANCE as
     * their second argument.
     */
    public boolean handleActivityResult(final Context context, int requestCode, int resultCode, Intent data) {
        Releasable snoozePasswordOff = new Releasable() {
            @Override
            public void release() {
                navigateBack();
            }
        };

        ActivityResultHandler[] handlerArr = new ActivityResultHandler[]{new SignRequestResultHandler(snoozePasswordOff, EmptyListener.INSTANCE), new VerifyRequestResultHandler(new Releasable() {
            @Override
            public void release() {
                openSettings(context);
            }
        }, EmptyListener.INSTANCE)};
        return new ActivityResultChain(handlerArr).handle(context, requestCode, resultCode, data);
    }
}
