/*
 * Fills the injectable fields of a SettingsFragment from fifteen Providers held since
 * construction. A caller builds the injector through create or the constructor, then calls
 * injectMembers once per fragment instance. Each call asks every Provider for a value with get and
 * hands it to a static setter that writes the field directly. The view model provider goes through
 * BaseSettingsFragment_MembersInjector instead of a local setter. The other fourteen values each
 * use one of the static inject methods below, which can also be called on their own to set a
 * single field.
 */
package com.belnonex.evmelix.settings.presentation.fragment;

import com.belnonex.evmelix.core.exception.TryCatchExceptionHandler;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.utils.availability.RxAvailability;
import com.belnonex.evmelix.dependency_injection.qualifiers.availability.Encryption;
import com.belnonex.evmelix.loading.camera_upload.base.CameraUploadActivationController;
import com.belnonex.evmelix.loading.camera_upload.history.CameraUploadHistoryRepository;
import com.belnonex.evmelix.loading.camera_upload.util.CameraUploadUtils;
import com.belnonex.evmelix.manager.EncryptionManager;
import com.belnonex.evmelix.message.BottomToastMessage;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case.OnLoadFolders;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case.pick_folder.OnPickAndSaveFolder;
import com.belnonex.evmelix.settings.presentation.view_model.SettingsViewModel;
import com.belnonex.evmelix.tracking.error_tracker.ErrorTracker;
import com.belnonex.evmelix.tracking.settings.CameraUploadSettingsEventTracker;
import com.belnonex.evmelix.tracking.settings.PinProtectionSettingsEventTracker;
import com.belnonex.evmelix.tracking.settings.SettingsEventTracker;
import com.belnonex.evmelix.utils.view_model.TypedViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds Providers rather than values, so each injectMembers call fetches its values at injection
 * time. Whether get returns a new object or a shared one depends on how each Provider was bound.
 */
public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  /**
   * Supplies the typed view model provider, whose value is stored through the base fragment's
   * injector rather than a setter in this class.
   */
  private final Provider<TypedViewModelProvider<SettingsViewModel>> viewModelProvider;

  private final Provider<CameraUploadSettingsEventTracker> cameraUploadSettingsEventTrackerProvider;

  private final Provider<CameraUploadUtils> cameraUploadUtilsProvider;

  private final Provider<CameraUploadActivationController> cameraUploadActivationControllerProvider;

  private final Provider<CameraUploadHistoryRepository> cameraUploadHistoryRepositoryProvider;

  private final Provider<ErrorTracker> errorTrackerProvider;

  private final Provider<RxAvailability> encryptionFeatureAvailabilityProvider;

  private final Provider<SettingsEventTracker> eventTrackerProvider;

  private final Provider<PinProtectionSettingsEventTracker> pinProtectionSettingsEventTrackerProvider;

  private final Provider<EncryptionManager> encryptionManagerProvider;

  private final Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;

  private final Provider<TryCatchExceptionHandler> tryCatchExceptionHandlerProvider;

  /**
   * Provider for the MessageBuilderFactory stored in messageBuilderFactory. The annotation on its
   * setter has no effect on which object this Provider hands out.
   */
  private final Provider<MessageBuilderFactory> messageBuilderFactoryProvider;

  private final Provider<OnLoadFolders> onLoadFoldersProvider;

  private final Provider<OnPickAndSaveFolder> onPickAndSaveFolderProvider;

  /**
   * Stores each Provider without calling it and without null checks. A null Provider only shows up
   * as a NullPointerException when injectMembers first calls get on it.
   */
  public SettingsFragment_MembersInjector(
      Provider<TypedViewModelProvider<SettingsViewModel>> viewModelProvider,
      Provider<CameraUploadSettingsEventTracker> cameraUploadSettingsEventTrackerProvider,
      Provider<CameraUploadUtils> cameraUploadUtilsProvider,
      Provider<CameraUploadActivationController> cameraUploadActivationControllerProvider,
      Provider<CameraUploadHistoryRepository> cameraUploadHistoryRepositoryProvider,
      Provider<ErrorTracker> errorTrackerProvider,
      Provider<RxAvailability> encryptionFeatureAvailabilityProvider,
      Provider<SettingsEventTracker> eventTrackerProvider,
      Provider<PinProtectionSettingsEventTracker> pinProtectionSettingsEventTrackerProvider,
      Provider<EncryptionManager> encryptionManagerProvider,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider,
      Provider<TryCatchExceptionHandler> tryCatchExceptionHandlerProvider,
      Provider<MessageBuilderFactory> messageBuilderFactoryProvider,
      Provider<OnLoadFolders> onLoadFoldersProvider,
      Provider<OnPickAndSaveFolder> onPickAndSaveFolderProvider) {
    this.viewModelProvider = viewModelProvider;
    this.cameraUploadSettingsEventTrackerProvider = cameraUploadSettingsEventTrackerProvider;
    this.cameraUploadUtilsProvider = cameraUploadUtilsProvider;
    this.cameraUploadActivationControllerProvider = cameraUploadActivationControllerProvider;
    this.cameraUploadHistoryRepositoryProvider = cameraUploadHistoryRepositoryProvider;
    this.errorTrackerProvider = errorTrackerProvider;
    this.encryptionFeatureAvailabilityProvider = encryptionFeatureAvailabilityProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.pinProtectionSettingsEventTrackerProvider = pinProtectionSettingsEventTrackerProvider;
    this.encryptionManagerProvider = encryptionManagerProvider;
    this.preferenceSettingsManagerProvider = preferenceSettingsManagerProvider;
    this.tryCatchExceptionHandlerProvider = tryCatchExceptionHandlerProvider;
    this.messageBuilderFactoryProvider = messageBuilderFactoryProvider;
    this.onLoadFoldersProvider = onLoadFoldersProvider;
    this.onPickAndSaveFolderProvider = onPickAndSaveFolderProvider;
  }

  /**
   * Static entry point with the same parameter order as the constructor. It adds no logic of its
   * own, so arguments must be passed in exactly this order.
   */
  public static MembersInjector<SettingsFragment> create(
      Provider<TypedViewModelProvider<SettingsViewModel>> viewModelProvider,
      Provider<CameraUploadSettingsEventTracker> cameraUploadSettingsEventTrackerProvider,
      Provider<CameraUploadUtils> cameraUploadUtilsProvider,
      Provider<CameraUploadActivationController> cameraUploadActivationControllerProvider,
      Provider<CameraUploadHistoryRepository> cameraUploadHistoryRepositoryProvider,
      Provider<ErrorTracker> errorTrackerProvider,
      Provider<RxAvailability> encryptionFeatureAvailabilityProvider,
      Provider<SettingsEventTracker> eventTrackerProvider,
      Provider<PinProtectionSettingsEventTracker> pinProtectionSettingsEventTrackerProvider,
      Provider<EncryptionManager> encryptionManagerProvider,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider,
      Provider<TryCatchExceptionHandler> tryCatchExceptionHandlerProvider,
      Provider<MessageBuilderFactory> messageBuilderFactoryProvider,
      Provider<OnLoadFolders> onLoadFoldersProvider,
      Provider<OnPickAndSaveFolder> onPickAndSaveFolderProvider) {
    return new SettingsFragment_MembersInjector(viewModelProvider, cameraUploadSettingsEventTrackerProvider, cameraUploadUtilsProvider, cameraUploadActivationControllerProvider, cameraUploadHistoryRepositoryProvider, errorTrackerProvider, encryptionFeatureAvailabilityProvider, eventTrackerProvider, pinProtectionSettingsEventTrackerProvider, encryptionManagerProvider, preferenceSettingsManagerProvider, tryCatchExceptionHandlerProvider, messageBuilderFactoryProvider, onLoadFoldersProvider, onPickAndSaveFolderProvider);
  }

  /**
   * Calls get on each Provider once, in field order, and writes each result right away. If a get
   * throws, the fields before it are already set and the rest keep their previous values. Results
   * are stored as returned, including null, because none of the setters check their argument.
   * Calling this again on the same fragment replaces every field with whatever the Providers
   * return at that time.
   */
  @Override
  public void injectMembers(SettingsFragment instance) {
    // Assigned through BaseSettingsFragment_MembersInjector rather than a setter here, and before
    // any other field.
    BaseSettingsFragment_MembersInjector.injectViewModelProvider(instance, viewModelProvider.get());
    injectCameraUploadSettingsEventTracker(instance, cameraUploadSettingsEventTrackerProvider.get());
    injectCameraUploadUtils(instance, cameraUploadUtilsProvider.get());
    injectCameraUploadActivationController(instance, cameraUploadActivationControllerProvider.get());
    injectCameraUploadHistoryRepository(instance, cameraUploadHistoryRepositoryProvider.get());
    injectErrorTracker(instance, errorTrackerProvider.get());
    injectEncryptionFeatureAvailability(instance, encryptionFeatureAvailabilityProvider.get());
    injectEventTracker(instance, eventTrackerProvider.get());
    injectPinProtectionSettingsEventTracker(instance, pinProtectionSettingsEventTrackerProvider.get());
    injectEncryptionManager(instance, encryptionManagerProvider.get());
    injectPreferenceSettingsManager(instance, preferenceSettingsManagerProvider.get());
    injectTryCatchExceptionHandler(instance, tryCatchExceptionHandlerProvider.get());
    injectMessageBuilderFactory(instance, messageBuilderFactoryProvider.get());
    injectOnLoadFolders(instance, onLoadFoldersProvider.get());
    injectOnPickAndSaveFolder(instance, onPickAndSaveFolderProvider.get());
  }

  /**
   * Writes the field directly, which only compiles because SettingsFragment declares it
   * non-private and both classes share this package. Every setter below follows the same pattern.
   */
  public static void injectCameraUploadSettingsEventTracker(SettingsFragment instance,
      CameraUploadSettingsEventTracker cameraUploadSettingsEventTracker) {
    instance.cameraUploadSettingsEventTracker = cameraUploadSettingsEventTracker;
  }

  public static void injectCameraUploadUtils(SettingsFragment instance,
      CameraUploadUtils cameraUploadUtils) {
    instance.cameraUploadUtils = cameraUploadUtils;
  }

  public static void injectCameraUploadActivationController(SettingsFragment instance,
      CameraUploadActivationController cameraUploadActivationController) {
    instance.cameraUploadActivationController = cameraUploadActivationController;
  }

  public static void injectCameraUploadHistoryRepository(SettingsFragment instance,
      CameraUploadHistoryRepository cameraUploadHistoryRepository) {
    instance.cameraUploadHistoryRepository = cameraUploadHistoryRepository;
  }

  public static void injectErrorTracker(SettingsFragment instance, ErrorTracker errorTracker) {
    instance.errorTracker = errorTracker;
  }

  @Encryption
  public static void injectEncryptionFeatureAvailability(SettingsFragment instance,
      RxAvailability encryptionFeatureAvailability) {
    instance.encryptionFeatureAvailability = encryptionFeatureAvailability;
  }

  public static void injectEventTracker(SettingsFragment instance, SettingsEventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void injectPinProtectionSettingsEventTracker(SettingsFragment instance,
      PinProtectionSettingsEventTracker pinProtectionSettingsEventTracker) {
    instance.pinProtectionSettingsEventTracker = pinProtectionSettingsEventTracker;
  }

  public static void injectEncryptionManager(SettingsFragment instance,
      EncryptionManager encryptionManager) {
    instance.encryptionManager = encryptionManager;
  }

  public static void injectPreferenceSettingsManager(SettingsFragment instance,
      PreferenceSettingsManager preferenceSettingsManager) {
    instance.preferenceSettingsManager = preferenceSettingsManager;
  }

  public static void injectTryCatchExceptionHandler(SettingsFragment instance,
      TryCatchExceptionHandler tryCatchExceptionHandler) {
    instance.tryCatchExceptionHandler = tryCatchExceptionHandler;
  }

  @BottomToastMessage
  public static void injectMessageBuilderFactory(SettingsFragment instance,
      MessageBuilderFactory messageBuilderFactory) {
    instance.messageBuilderFactory = messageBuilderFactory;
  }

  public static void injectOnLoadFolders(SettingsFragment instance, OnLoadFolders onLoadFolders) {
    instance.onLoadFolders = onLoadFolders;
  }

  /**
   * Last field set by injectMembers. A new field needs a Provider added to the field list, the
   * constructor, create and injectMembers together.
   */
  public static void injectOnPickAndSaveFolder(SettingsFragment instance,
      OnPickAndSaveFolder onPickAndSaveFolder) {
    instance.onPickAndSaveFolder = onPickAndSaveFolder;
  }
}
