/*
 * Fills the ten injected fields of ProgressDisplayViewService. One provider is kept per field.
 * injectMembers asks each provider for a value and hands it to the matching static setter, which
 * writes the field directly, so those fields must stay visible to this package. The static setters
 * can also be called one at a time with ready values. Two fields share the Availability type and
 * are told apart only by the @Network and @Wifi qualifiers.
 */
package com.belnonex.evmelix.loading.upload;

import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.device_sleep.DeviceSleepFactory;
import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.core.utils.availability.Availability;
import com.belnonex.evmelix.dependency_injection.qualifiers.availability.Network;
import com.belnonex.evmelix.dependency_injection.qualifiers.availability.Wifi;
import com.belnonex.evmelix.loading.camera_upload.autoresume.CameraUploadMobileAutoResumeModel;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.tracking.error_tracker.ErrorTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProgressDisplayViewService_MembersInjector implements MembersInjector<ProgressDisplayViewService> {
  private final Provider<ErrorTracker> errorTrackerProvider;

  /**
   * Both Availability providers have the same type, so swapping them in the constructor or create
   * call would still compile and would swap the network and wifi checks.
   */
  private final Provider<Availability> networkAvailabilityProvider;

  private final Provider<Availability> wifiInternetAvailabilityProvider;

  private final Provider<DeviceSleepFactory> deviceSleepFactoryProvider;

  private final Provider<IFileInfoDecorator> fileInfoDecoratorProvider;

  /**
   * UploadHistoryRepositoryModel and BackgroundJobFactory are used without an import, so they
   * belong to this same package.
   */
  private final Provider<UploadHistoryRepositoryModel> uploadHistoryRepositoryModelProvider;

  private final Provider<CameraUploadMobileAutoResumeModel> cameraUploadMobileAutoResumeModelProvider;

  private final Provider<BackgroundJobFactory> backgroundJobFactoryProvider;

  private final Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * The arguments must come in exactly this order, matching the fields and the create method.
   */
  public ProgressDisplayViewService_MembersInjector(Provider<ErrorTracker> errorTrackerProvider,
      Provider<Availability> networkAvailabilityProvider,
      Provider<Availability> wifiInternetAvailabilityProvider,
      Provider<DeviceSleepFactory> deviceSleepFactoryProvider,
      Provider<IFileInfoDecorator> fileInfoDecoratorProvider,
      Provider<UploadHistoryRepositoryModel> uploadHistoryRepositoryModelProvider,
      Provider<CameraUploadMobileAutoResumeModel> cameraUploadMobileAutoResumeModelProvider,
      Provider<BackgroundJobFactory> backgroundJobFactoryProvider,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider,
      Provider<Logger> loggerProvider) {
    this.errorTrackerProvider = errorTrackerProvider;
    this.networkAvailabilityProvider = networkAvailabilityProvider;
    this.wifiInternetAvailabilityProvider = wifiInternetAvailabilityProvider;
    this.deviceSleepFactoryProvider = deviceSleepFactoryProvider;
    this.fileInfoDecoratorProvider = fileInfoDecoratorProvider;
    this.uploadHistoryRepositoryModelProvider = uploadHistoryRepositoryModelProvider;
    this.cameraUploadMobileAutoResumeModelProvider = cameraUploadMobileAutoResumeModelProvider;
    this.backgroundJobFactoryProvider = backgroundJobFactoryProvider;
    this.preferenceSettingsManagerProvider = preferenceSettingsManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Static entry point that returns the injector as its interface type; it takes the same ten
   * providers in the same order.
   */
  public static MembersInjector<ProgressDisplayViewService> create(
      Provider<ErrorTracker> errorTrackerProvider,
      Provider<Availability> networkAvailabilityProvider,
      Provider<Availability> wifiInternetAvailabilityProvider,
      Provider<DeviceSleepFactory> deviceSleepFactoryProvider,
      Provider<IFileInfoDecorator> fileInfoDecoratorProvider,
      Provider<UploadHistoryRepositoryModel> uploadHistoryRepositoryModelProvider,
      Provider<CameraUploadMobileAutoResumeModel> cameraUploadMobileAutoResumeModelProvider,
      Provider<BackgroundJobFactory> backgroundJobFactoryProvider,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider,
      Provider<Logger> loggerProvider) {
    return new ProgressDisplayViewService_MembersInjector(errorTrackerProvider, networkAvailabilityProvider, wifiInternetAvailabilityProvider, deviceSleepFactoryProvider, fileInfoDecoratorProvider, uploadHistoryRepositoryModelProvider, cameraUploadMobileAutoResumeModelProvider, backgroundJobFactoryProvider, preferenceSettingsManagerProvider, loggerProvider);
  }

  /**
   * Each provider is queried once per call, in field order, so each field gets whatever its
   * provider yields at that moment. If a provider throws, the fields after it stay unset.
   */
  @Override
  public void injectMembers(ProgressDisplayViewService instance) {
    injectErrorTracker(instance, errorTrackerProvider.get());
    injectNetworkAvailability(instance, networkAvailabilityProvider.get());
    injectWifiInternetAvailability(instance, wifiInternetAvailabilityProvider.get());
    injectDeviceSleepFactory(instance, deviceSleepFactoryProvider.get());
    injectFileInfoDecorator(instance, fileInfoDecoratorProvider.get());
    injectUploadHistoryRepositoryModel(instance, uploadHistoryRepositoryModelProvider.get());
    injectCameraUploadMobileAutoResumeModel(instance, cameraUploadMobileAutoResumeModelProvider.get());
    injectBackgroundJobFactory(instance, backgroundJobFactoryProvider.get());
    injectPreferenceSettingsManager(instance, preferenceSettingsManagerProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  /**
   * Writes the field with no check, so passing null leaves the service with a null tracker.
   */
  public static void injectErrorTracker(ProgressDisplayViewService instance,
      ErrorTracker errorTracker) {
    instance.errorTracker = errorTracker;
  }

  @Network
  public static void injectNetworkAvailability(ProgressDisplayViewService instance,
      Availability networkAvailability) {
    instance.networkAvailability = networkAvailability;
  }

  @Wifi
  public static void injectWifiInternetAvailability(ProgressDisplayViewService instance,
      Availability wifiInternetAvailability) {
    instance.wifiInternetAvailability = wifiInternetAvailability;
  }

  public static void injectDeviceSleepFactory(ProgressDisplayViewService instance,
      DeviceSleepFactory deviceSleepFactory) {
    instance.deviceSleepFactory = deviceSleepFactory;
  }

  public static void injectFileInfoDecorator(ProgressDisplayViewService instance,
      IFileInfoDecorator fileInfoDecorator) {
    instance.fileInfoDecorator = fileInfoDecorator;
  }

  public static void injectUploadHistoryRepositoryModel(ProgressDisplayViewService instance,
      UploadHistoryRepositoryModel uploadHistoryRepositoryModel) {
    instance.uploadHistoryRepositoryModel = uploadHistoryRepositoryModel;
  }

  public static void injectCameraUploadMobileAutoResumeModel(ProgressDisplayViewService instance,
      CameraUploadMobileAutoResumeModel cameraUploadMobileAutoResumeModel) {
    instance.cameraUploadMobileAutoResumeModel = cameraUploadMobileAutoResumeModel;
  }

  public static void injectBackgroundJobFactory(ProgressDisplayViewService instance,
      BackgroundJobFactory backgroundJobFactory) {
    // Stores exactly what it is given; this injector adds nothing beyond passing on the provider's
    // value.
    instance.backgroundJobFactory = backgroundJobFactory;
  }

  public static void injectPreferenceSettingsManager(ProgressDisplayViewService instance,
      PreferenceSettingsManager preferenceSettingsManager) {
    instance.preferenceSettingsManager = preferenceSettingsManager;
  }

  public static void injectLogger(ProgressDisplayViewService instance, Logger logger) {
    instance.logger = logger;
  }
}
