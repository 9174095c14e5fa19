/*
 * Fills the six injected fields of CameraUploadInterstitialFragment from Dagger providers. The
 * constructor and create keep one provider per field. injectMembers asks each provider for a value
 * once per call and assigns it through a matching static inject method, in field declaration
 * order. Each static inject method can also be called on its own to set a single field.
 */
package com.belnonex.evmelix.loading.camera_upload_interstitial;

import com.belnonex.evmelix.core.exception.TryCatchExceptionHandler;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.dependency_injection.qualifiers.message.SnackBarMessage;
import com.belnonex.evmelix.loading.camera_upload.util.CameraUploadUtils;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case.pick_folder.OnPickFromInitialFolder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraUploadInterstitialFragment_MembersInjector implements MembersInjector<CameraUploadInterstitialFragment> {
  /**
   * Providers are kept rather than values, so each injectMembers call obtains its values at that
   * moment.
   */
  private final Provider<CameraUploadUtils> cameraUploadUtilsProvider;

  private final Provider<MessageBuilderFactory> messageBuilderFactoryProvider;

  private final Provider<CameraUploadInterstitialPresenter> presenterProvider;

  private final Provider<TryCatchExceptionHandler> tryCatchExceptionHandlerProvider;

  private final Provider<ActivityScreenNavigator> activityScreenNavigatorProvider;

  private final Provider<OnPickFromInitialFolder> onPickFromInitialFolderProvider;

  public CameraUploadInterstitialFragment_MembersInjector(
      Provider<CameraUploadUtils> cameraUploadUtilsProvider,
      Provider<MessageBuilderFactory> messageBuilderFactoryProvider,
      Provider<CameraUploadInterstitialPresenter> presenterProvider,
      Provider<TryCatchExceptionHandler> tryCatchExceptionHandlerProvider,
      Provider<ActivityScreenNavigator> activityScreenNavigatorProvider,
      Provider<OnPickFromInitialFolder> onPickFromInitialFolderProvider) {
    this.cameraUploadUtilsProvider = cameraUploadUtilsProvider;
    this.messageBuilderFactoryProvider = messageBuilderFactoryProvider;
    this.presenterProvider = presenterProvider;
    this.tryCatchExceptionHandlerProvider = tryCatchExceptionHandlerProvider;
    this.activityScreenNavigatorProvider = activityScreenNavigatorProvider;
    this.onPickFromInitialFolderProvider = onPickFromInitialFolderProvider;
  }

  /**
   * Equivalent to the constructor with the same six providers.
   */
  public static MembersInjector<CameraUploadInterstitialFragment> create(
      Provider<CameraUploadUtils> cameraUploadUtilsProvider,
      Provider<MessageBuilderFactory> messageBuilderFactoryProvider,
      Provider<CameraUploadInterstitialPresenter> presenterProvider,
      Provider<TryCatchExceptionHandler> tryCatchExceptionHandlerProvider,
      Provider<ActivityScreenNavigator> activityScreenNavigatorProvider,
      Provider<OnPickFromInitialFolder> onPickFromInitialFolderProvider) {
    return new CameraUploadInterstitialFragment_MembersInjector(cameraUploadUtilsProvider, messageBuilderFactoryProvider, presenterProvider, tryCatchExceptionHandlerProvider, activityScreenNavigatorProvider, onPickFromInitialFolderProvider);
  }

  @Override
  public void injectMembers(CameraUploadInterstitialFragment instance) {
    // Whether each get() yields a new or a shared instance depends on that provider's binding.
    // ActivityScreenNavigator, for example, is bound as a singleton by
    // ActivityScreenNavigationModule.
    injectCameraUploadUtils(instance, cameraUploadUtilsProvider.get());
    injectMessageBuilderFactory(instance, messageBuilderFactoryProvider.get());
    // The assignments are independent of each other, so their order carries no dependency.
    injectPresenter(instance, presenterProvider.get());
    injectTryCatchExceptionHandler(instance, tryCatchExceptionHandlerProvider.get());
    injectActivityScreenNavigator(instance, activityScreenNavigatorProvider.get());
    injectOnPickFromInitialFolder(instance, onPickFromInitialFolderProvider.get());
  }

  public static void injectCameraUploadUtils(CameraUploadInterstitialFragment instance,
      CameraUploadUtils cameraUploadUtils) {
    instance.cameraUploadUtils = cameraUploadUtils;
  }

  @SnackBarMessage
  public static void injectMessageBuilderFactory(CameraUploadInterstitialFragment instance,
      MessageBuilderFactory messageBuilderFactory) {
    instance.messageBuilderFactory = messageBuilderFactory;
  }

  public static void injectPresenter(CameraUploadInterstitialFragment instance,
      Object presenter) {
    // After this the fragment's presenter field holds whatever the provider returned, including a
    // shared instance if the binding is scoped.
    instance.presenter = (CameraUploadInterstitialPresenter) presenter;
  }

  public static void injectTryCatchExceptionHandler(CameraUploadInterstitialFragment instance,
      TryCatchExceptionHandler tryCatchExceptionHandler) {
    instance.tryCatchExceptionHandler = tryCatchExceptionHandler;
  }

  public static void injectActivityScreenNavigator(CameraUploadInterstitialFragment instance,
      ActivityScreenNavigator activityScreenNavigator) {
    instance.activityScreenNavigator = activityScreenNavigator;
  }

  public static void injectOnPickFromInitialFolder(CameraUploadInterstitialFragment instance,
      OnPickFromInitialFolder onPickFromInitialFolder) {
    instance.onPickFromInitialFolder = onPickFromInitialFolder;
  }
}
