/*
 * Fills the dependency fields of a CameraUploadSettingsFragment from ten Providers captured at
 * construction. The constructor and create only store the providers. Each call to injectMembers
 * then calls get() once on every provider and passes the result to a static helper that assigns
 * one field on the fragment. The view model provider is routed through
 * BaseSettingsFragment_MembersInjector, and the other nine go through this class's own helpers.
 * The static helpers can also be called alone to set a single field, for example from a test.
 */
package com.belnonex.evmelix.settings.presentation.fragment;

import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.dependency_injection.qualifiers.message.SnackBarMessage;
import com.belnonex.evmelix.loading.camera_upload.autoresume.CameraUploadMobileAutoResumeModel;
import com.belnonex.evmelix.loading.camera_upload.base.CameraUploadActivationController;
import com.belnonex.evmelix.loading.camera_upload.base.CameraUploadValidator;
import com.belnonex.evmelix.loading.camera_upload.history.CameraUploadHistoryRepository;
import com.belnonex.evmelix.loading.camera_upload.util.CameraUploadUtils;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case.OnLoadFolders;
import com.belnonex.evmelix.settings.presentation.view_model.SettingsViewModel;
import com.belnonex.evmelix.tracking.settings.CameraUploadSettingsEventTracker;
import com.belnonex.evmelix.utils.view_model.TypedViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds one provider per injected dependency. The field order matches the parameter order of the
 * constructor and create, and the call order in injectMembers.
 */
public final class CameraUploadSettingsFragment_MembersInjector implements MembersInjector<CameraUploadSettingsFragment> {
  /**
   * This provider's value is not assigned by a helper in this class. injectMembers hands it to
   * BaseSettingsFragment_MembersInjector.injectViewModelProvider.
   */
  private final Provider<TypedViewModelProvider<SettingsViewModel>> viewModelProvider;

  private final Provider<CameraUploadSettingsEventTracker> cameraUploadSettingsEventTrackerProvider;

  private final Provider<MessageBuilderFactory> snackBarBuilderFactoryProvider;

  private final Provider<CameraUploadHistoryRepository> cameraUploadHistoryRepositoryProvider;

  private final Provider<CameraUploadUtils> cameraUploadUtilsProvider;

  private final Provider<CameraUploadMobileAutoResumeModel> cameraUploadMobileAutoResumeModelProvider;

  private final Provider<CameraUploadValidator> cameraUploadValidatorProvider;

  private final Provider<CameraUploadActivationController> cameraUploadActivationControllerProvider;

  private final Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;

  private final Provider<OnLoadFolders> onLoadFoldersProvider;

  /**
   * Only stores references and never calls get(), so no dependency is created until injectMembers
   * runs. The providers must be non-null by then, because every one of them is dereferenced there.
   */
  public CameraUploadSettingsFragment_MembersInjector(
      Provider<TypedViewModelProvider<SettingsViewModel>> viewModelProvider,
      Provider<CameraUploadSettingsEventTracker> cameraUploadSettingsEventTrackerProvider,
      Provider<MessageBuilderFactory> snackBarBuilderFactoryProvider,
      Provider<CameraUploadHistoryRepository> cameraUploadHistoryRepositoryProvider,
      Provider<CameraUploadUtils> cameraUploadUtilsProvider,
      Provider<CameraUploadMobileAutoResumeModel> cameraUploadMobileAutoResumeModelProvider,
      Provider<CameraUploadValidator> cameraUploadValidatorProvider,
      Provider<CameraUploadActivationController> cameraUploadActivationControllerProvider,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider,
      Provider<OnLoadFolders> onLoadFoldersProvider) {
    // Each assignment copies the matching parameter into the final field of the same name. A
    // swapped pair would not compile, because all ten provider types differ.
    this.viewModelProvider = viewModelProvider;
    this.cameraUploadSettingsEventTrackerProvider = cameraUploadSettingsEventTrackerProvider;
    this.snackBarBuilderFactoryProvider = snackBarBuilderFactoryProvider;
    this.cameraUploadHistoryRepositoryProvider = cameraUploadHistoryRepositoryProvider;
    this.cameraUploadUtilsProvider = cameraUploadUtilsProvider;
    this.cameraUploadMobileAutoResumeModelProvider = cameraUploadMobileAutoResumeModelProvider;
    this.cameraUploadValidatorProvider = cameraUploadValidatorProvider;
    this.cameraUploadActivationControllerProvider = cameraUploadActivationControllerProvider;
    this.preferenceSettingsManagerProvider = preferenceSettingsManagerProvider;
    this.onLoadFoldersProvider = onLoadFoldersProvider;
  }

  /**
   * Static factory that returns a new injector per call. It takes the same ten providers in the
   * same order as the constructor.
   */
  public static MembersInjector<CameraUploadSettingsFragment> create(
      Provider<TypedViewModelProvider<SettingsViewModel>> viewModelProvider,
      Provider<CameraUploadSettingsEventTracker> cameraUploadSettingsEventTrackerProvider,
      Provider<MessageBuilderFactory> snackBarBuilderFactoryProvider,
      Provider<CameraUploadHistoryRepository> cameraUploadHistoryRepositoryProvider,
      Provider<CameraUploadUtils> cameraUploadUtilsProvider,
      Provider<CameraUploadMobileAutoResumeModel> cameraUploadMobileAutoResumeModelProvider,
      Provider<CameraUploadValidator> cameraUploadValidatorProvider,
      Provider<CameraUploadActivationController> cameraUploadActivationControllerProvider,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider,
      Provider<OnLoadFolders> onLoadFoldersProvider) {
    return new CameraUploadSettingsFragment_MembersInjector(viewModelProvider, cameraUploadSettingsEventTrackerProvider, snackBarBuilderFactoryProvider, cameraUploadHistoryRepositoryProvider, cameraUploadUtilsProvider, cameraUploadMobileAutoResumeModelProvider, cameraUploadValidatorProvider, cameraUploadActivationControllerProvider, preferenceSettingsManagerProvider, onLoadFoldersProvider);
  }

  /**
   * The fragment passed in must already exist, since this only writes fields and constructs
   * nothing.
   */
  @Override
  public void injectMembers(CameraUploadSettingsFragment instance) {
    // The view model provider is set first, through the helper of the other injector, before any
    // of this fragment's own fields.
    BaseSettingsFragment_MembersInjector.injectViewModelProvider(instance, viewModelProvider.get());
    // get() is called anew on each injectMembers call. If the same fragment is injected twice,
    // each field takes whatever its provider returns on that later call, either the same object or
    // a new one.
    injectCameraUploadSettingsEventTracker(instance, cameraUploadSettingsEventTrackerProvider.get());
    injectSnackBarBuilderFactory(instance, snackBarBuilderFactoryProvider.get());
    injectCameraUploadHistoryRepository(instance, cameraUploadHistoryRepositoryProvider.get());
    injectCameraUploadUtils(instance, cameraUploadUtilsProvider.get());
    injectCameraUploadMobileAutoResumeModel(instance, cameraUploadMobileAutoResumeModelProvider.get());
    injectCameraUploadValidator(instance, cameraUploadValidatorProvider.get());
    injectCameraUploadActivationController(instance, cameraUploadActivationControllerProvider.get());
    injectPreferenceSettingsManager(instance, preferenceSettingsManagerProvider.get());
    // The folder loader is the last field written, so by the time injectMembers returns every
    // listed field has been assigned.
    injectOnLoadFolders(instance, onLoadFoldersProvider.get());
  }

  /**
   * Writes the field directly rather than through a setter. This relies on the field being visible
   * from this package, which is the fragment's own package.
   */
  public static void injectCameraUploadSettingsEventTracker(CameraUploadSettingsFragment instance,
      CameraUploadSettingsEventTracker cameraUploadSettingsEventTracker) {
    instance.cameraUploadSettingsEventTracker = cameraUploadSettingsEventTracker;
  }

  @SnackBarMessage
  public static void injectSnackBarBuilderFactory(CameraUploadSettingsFragment instance,
      MessageBuilderFactory snackBarBuilderFactory) {
    instance.snackBarBuilderFactory = snackBarBuilderFactory;
  }

  /**
   * Same pattern as the other helpers: one plain field write, and the previous value is
   * overwritten.
   */
  public static void injectCameraUploadHistoryRepository(CameraUploadSettingsFragment instance,
      CameraUploadHistoryRepository cameraUploadHistoryRepository) {
    instance.cameraUploadHistoryRepository = cameraUploadHistoryRepository;
  }

  public static void injectCameraUploadUtils(CameraUploadSettingsFragment instance,
      CameraUploadUtils cameraUploadUtils) {
    instance.cameraUploadUtils = cameraUploadUtils;
  }

  /**
   * The parameters are split across lines only for length. The behaviour matches the other
   * single-field helpers.
   */
  public static void injectCameraUploadMobileAutoResumeModel(
      CameraUploadSettingsFragment instance,
      CameraUploadMobileAutoResumeModel cameraUploadMobileAutoResumeModel) {
    instance.cameraUploadMobileAutoResumeModel = cameraUploadMobileAutoResumeModel;
  }

  public static void injectCameraUploadValidator(CameraUploadSettingsFragment instance,
      CameraUploadValidator cameraUploadValidator) {
    instance.cameraUploadValidator = cameraUploadValidator;
  }

  /**
   * Assigns the controller field. There is no check on the argument, so whatever the caller
   * passes, null included, is stored.
   */
  public static void injectCameraUploadActivationController(
      CameraUploadSettingsFragment instance,
      CameraUploadActivationController cameraUploadActivationController) {
    instance.cameraUploadActivationController = cameraUploadActivationController;
  }

  public static void injectPreferenceSettingsManager(CameraUploadSettingsFragment instance,
      PreferenceSettingsManager preferenceSettingsManager) {
    instance.preferenceSettingsManager = preferenceSettingsManager;
  }

  /**
   * Sets the onLoadFolders field. injectMembers uses this helper for its final write.
   */
  public static void injectOnLoadFolders(CameraUploadSettingsFragment instance,
      OnLoadFolders onLoadFolders) {
    instance.onLoadFolders = onLoadFolders;
  }
}
