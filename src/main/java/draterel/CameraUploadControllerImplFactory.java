/*
 * Factory that assembles a CameraUploadControllerImpl from four providers, which supply the
 * auto-upload factory, file repository, settings manager and folder-pick coordinator. get()
 * resolves each provider in constructor order and passes the results to the static newController.
 */
package draterel;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.camera.upload2.AutoUploadFactory;
import app.domain.repository.FileRepository;
import app.folder.FolderPickCoordinator;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

public final class CameraUploadControllerImplFactory implements Factory {
  private final Provider autoUploadFactoryProvider;

  private final Provider fileRepositoryProvider;

  private final Provider settingsManagerProvider;

  private final Provider folderPickCoordinatorProvider;

  /**
   * Holds providers only; nothing is resolved until get() is called.
   */
  public CameraUploadControllerImplFactory(
      Provider autoUploadFactoryProvider,
      Provider fileRepositoryProvider,
      Provider settingsManagerProvider,
      Provider folderPickCoordinatorProvider) {
    this.autoUploadFactoryProvider = autoUploadFactoryProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.folderPickCoordinatorProvider = folderPickCoordinatorProvider;
  }

  public static CameraUploadControllerImplFactory create(
      Provider autoUploadFactoryProvider,
      Provider fileRepositoryProvider,
      Provider settingsManagerProvider,
      Provider folderPickCoordinatorProvider) {
    return new CameraUploadControllerImplFactory(autoUploadFactoryProvider, fileRepositoryProvider, settingsManagerProvider, folderPickCoordinatorProvider);
  }

  /**
   * Sits in the same package as the controller, so it can reach the controller's package-private
   * constructor.
   */
  public static CameraUploadControllerImpl newController(AutoUploadFactory autoUploadFactory,
      FileRepository fileRepository, PreferenceSettingsManager settingsManager,
      FolderPickCoordinator folderPickCoordinator) {
    return new CameraUploadControllerImpl(autoUploadFactory, fileRepository, settingsManager, folderPickCoordinator);
  }

  @Override
  public CameraUploadControllerImpl get() {
    // Each call resolves every provider again and returns a new controller, and each cast assumes
    // its provider yields the matching type.
    return newController((AutoUploadFactory) autoUploadFactoryProvider.get(), (FileRepository) fileRepositoryProvider.get(), (PreferenceSettingsManager) settingsManagerProvider.get(), (FolderPickCoordinator) folderPickCoordinatorProvider.get());
  }
}
