/*
 * Dagger factory for SettingsViewModel. It keeps five providers; each get() pulls one instance
 * from each, casts them to the constructor types and passes them to the static provide method,
 * which builds a new view model. create is a static shorthand for the constructor. Because the
 * providers are raw, a provider yielding the wrong type shows up only as a ClassCastException in
 * get().
 */
package app.once;

import app.analytics6.BackupTracker;

import app.camera.upload2.CameraUploadActivationController;

import app.session.SessionProvider;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import passwordprotection.PasswordProtectionManager;

public final class SettingsViewModelFactory implements Factory {
  private final Provider backupTrackerProvider;

  private final Provider passwordProtectionProvider;

  private final Provider settingsManagerProvider;

  private final Provider cameraUploadProvider;

  private final Provider sessionProvider;

  public SettingsViewModelFactory(
      Provider backupTrackerProvider,
      Provider passwordProtectionProvider,
      Provider settingsManagerProvider,
      Provider cameraUploadProvider,
      Provider sessionProvider
  ) {
    this.backupTrackerProvider = backupTrackerProvider;
    this.passwordProtectionProvider = passwordProtectionProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.cameraUploadProvider = cameraUploadProvider;
    this.sessionProvider = sessionProvider;
  }

  public static SettingsViewModelFactory create(
      Provider backupTrackerProvider,
      Provider passwordProtectionProvider,
      Provider settingsManagerProvider,
      Provider cameraUploadProvider,
      Provider sessionProvider
  ) {
    return new SettingsViewModelFactory(backupTrackerProvider, passwordProtectionProvider, settingsManagerProvider, cameraUploadProvider, sessionProvider);
  }

  /**
   * Public static route to the package-private SettingsViewModel constructor; the arguments go
   * through in the order the constructor takes them.
   */
  public static SettingsViewModel provide(BackupTracker backupTracker,
      PasswordProtectionManager passwordProtectionManager,
      PreferenceSettingsManager preferenceSettingsManager,
      CameraUploadActivationController cameraUpload, 
      SessionProvider session) {
    return new SettingsViewModel(backupTracker, passwordProtectionManager, preferenceSettingsManager, cameraUpload, session);
  }

  @Override
  public SettingsViewModel get() {
    // Provider order matches provide's parameters: tracker, password manager, settings manager,
    // camera upload, session. Swapping two providers of different types fails at the cast.
    return provide((BackupTracker) backupTrackerProvider.get(), (PasswordProtectionManager) passwordProtectionProvider.get(), (PreferenceSettingsManager) settingsManagerProvider.get(), (CameraUploadActivationController) cameraUploadProvider.get(), (SessionProvider) sessionProvider.get());
  }
}
