/*
 * Fills the dependency fields of an already constructed BaseCABController through Dagger's
 * MembersInjector contract. It holds one javax.inject.Provider per dependency. All of them arrive
 * in a fixed order through the constructor or the static create factory, and none is called until
 * injection. injectMembers then asks each provider for a value and passes it to a static setter
 * that writes the matching field directly, so those fields must be reachable from this package.
 * The player model and the path utilities are handed over as DoubleCheck.lazy wrappers instead of
 * values, so they are resolved only when the controller first asks for them.
 */
package com.belnonex.evmelix.activity.selectmode.controllers;

import com.sellalin.zuzik.multipleplayermvp.interfaces.MultiplePlayer;
import com.belnonex.evmelix.activity.filebrowser.RemoteTargetOperationsParams;
import com.belnonex.evmelix.api.bll.encrypting.DefaultOrEncryptedGetFileGatewayFactory;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.api.error_localizer.LocalizedErrorMessageFactory;
import com.belnonex.evmelix.bll.EntityProviderFactory;
import com.belnonex.evmelix.bll.clipboard.ClipboardProcessingPredicate;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.exception.TryCatchExceptionHandler;
import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.core.manager.interfaces.CacheManager;
import com.belnonex.evmelix.core.manager.interfaces.FileCacheManager;
import com.belnonex.evmelix.core.manager.interfaces.ThumbnailCacheManager;
import com.belnonex.evmelix.core.manager.interfaces.sharelink.IShareLinksManager;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.notification.DisplayNotificationActionFactory;
import com.belnonex.evmelix.core.oauth.OAuthPreferenceManager;
import com.belnonex.evmelix.core.repository.PidRepository;
import com.belnonex.evmelix.core.utils.availability.Availability;
import com.belnonex.evmelix.dependency_injection.qualifiers.Default;
import com.belnonex.evmelix.dependency_injection.qualifiers.availability.Network;
import com.belnonex.evmelix.dependency_injection.qualifiers.message.SnackBarMessage;
import com.belnonex.evmelix.encryption.predicate.EncryptedRemoteFilePathPredicate;
import com.belnonex.evmelix.loading.camera_upload.base.CameraUploadActivationController;
import com.belnonex.evmelix.loading.camera_upload.structure.UploadPathsProvider;
import com.belnonex.evmelix.loading.upload.BackgroundJobFactory;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.loading.upload.loading_model.FilesLoadingModel;
import com.belnonex.evmelix.manager.EncryptionManager;
import com.belnonex.evmelix.manager.FavoritesController;
import com.belnonex.evmelix.player.player_mode.PlayerMode;
import com.belnonex.evmelix.provider.EvmelixPathProvider;
import com.belnonex.evmelix.provider.EvmelixPathUtils;
import com.belnonex.evmelix.repository.Repository;
import com.belnonex.evmelix.repository.ShareLinkEntityRepository;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Holds no state beyond its providers, so one instance can inject any number of controllers. Each
 * injectMembers call draws values from the providers again, so whether two controllers share an
 * object depends on how each binding is scoped.
 */
public final class BaseCABController_MembersInjector implements MembersInjector<BaseCABController> {
  /**
   * Each field keeps a provider rather than a value, so building this injector creates none of the
   * dependencies. The objects come into being only when injectMembers calls get().
   */
  private final Provider<MessageBuilderFactory> messageBuilderFactoryProvider;

  private final Provider<DisplayNotificationActionFactory>
      displayNotificationActionFactoryProvider;

  private final Provider<FilesLoadingModel<ProgressDisplayViewService>>
      filesLoadingModelProvider;

  private final Provider<ThumbnailCacheManager<FileInfo>> thumbnailCacheManagerProvider;

  private final Provider<FileCacheManager> fileCacheManagerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  /**
   * Although its name lacks the Provider suffix the other fields use, this is still a
   * javax.inject.Provider. injectPathProvider receives the EvmelixPathProvider returned by its
   * get().
   */
  private final Provider<EvmelixPathProvider> pathProvider;

  private final Provider<EncryptedRemoteFilePathPredicate>
      encryptedRemoteFilePathPredicateProvider;

  private final Provider<IFileInfoDecorator> fileInfoDecoratorProvider;

  private final Provider<EntityProviderFactory> entityProviderFactoryProvider;

  private final Provider<Availability> networkAvailabilityProvider;

  private final Provider<ApiClientWrapper> apiClientWrapperProvider;

  private final Provider<PidRepository> pidRepositoryProvider;

  private final Provider<OAuthPreferenceManager> oAuthPreferenceManagerProvider;

  private final Provider<ShareLinkEntityRepository> shareLinkEntityRepositoryProvider;

  private final Provider<IShareLinksManager> shareLinksManagerProvider;

  /**
   * This is the first of two TryCatchExceptionHandler providers, and it feeds the exceptionHandler
   * field. tryCatchExceptionHandlerProvider feeds the tryCatchExceptionHandler field, and the two
   * are kept apart even though their types match.
   */
  private final Provider<TryCatchExceptionHandler> exceptionHandlerProvider;

  private final Provider<ClipboardProcessingPredicate> clipboardProcessingPredicateProvider;

  private final Provider<Repository<RemoteTargetOperationsParams>>
      remoteTargetOperationsParamsRepositoryProvider;

  private final Provider<LocalizedErrorMessageFactory> localizedErrorMessageFactoryProvider;

  private final Provider<EncryptionManager> encryptionManagerProvider;

  private final Provider<BackgroundJobFactory> backgroundJobFactoryProvider;

  private final Provider<CameraUploadActivationController>
      cameraUploadActivationControllerProvider;

  /**
   * This field is the javax.inject.Provider that wraps an UploadPathsProvider, so its name repeats
   * the word of the type it supplies. Its get() result goes to injectUploadPathsProvider.
   */
  private final Provider<UploadPathsProvider> uploadPathsProvider;

  /**
   * It has the same type as exceptionHandlerProvider, so only its position tells the two apart in
   * the constructor and in create. Whether both yield one shared handler depends on how that
   * binding is scoped.
   */
  private final Provider<TryCatchExceptionHandler> tryCatchExceptionHandlerProvider;

  private final Provider<DefaultOrEncryptedGetFileGatewayFactory>
      getFileGatewayFactoryProvider;

  private final Provider<FavoritesController> favoritesControllerProvider;

  private final Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;

  /**
   * injectMembers never calls this provider directly. It wraps it in DoubleCheck.lazy, so the
   * player model is built on the controller's first use rather than at injection.
   */
  private final Provider<MultiplePlayer.Model<FileInfo, PlayerMode.Mode>> playerModelProvider;

  /**
   * injectMembers wraps this provider lazily at injection, in the same way as playerModelProvider.
   */
  private final Provider<EvmelixPathUtils> pathUtilsProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * Takes all thirty-one providers in a fixed order that create and the field assignments follow.
   * Two parameters share the TryCatchExceptionHandler type, so swapping them would still compile
   * but would wire each handler into the other's field.
   */
  public BaseCABController_MembersInjector(
      Provider<MessageBuilderFactory> messageBuilderFactoryProvider,
      Provider<DisplayNotificationActionFactory> displayNotificationActionFactoryProvider,
      Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider,
      Provider<ThumbnailCacheManager<FileInfo>> thumbnailCacheManagerProvider,
      Provider<FileCacheManager> fileCacheManagerProvider,
      Provider<CacheManager> cacheManagerProvider,
      Provider<EvmelixPathProvider> pathProvider,
      Provider<EncryptedRemoteFilePathPredicate> encryptedRemoteFilePathPredicateProvider,
      Provider<IFileInfoDecorator> fileInfoDecoratorProvider,
      Provider<EntityProviderFactory> entityProviderFactoryProvider,
      Provider<Availability> networkAvailabilityProvider,
      Provider<ApiClientWrapper> apiClientWrapperProvider,
      Provider<PidRepository> pidRepositoryProvider,
      Provider<OAuthPreferenceManager> oAuthPreferenceManagerProvider,
      Provider<ShareLinkEntityRepository> shareLinkEntityRepositoryProvider,
      Provider<IShareLinksManager> shareLinksManagerProvider,
      Provider<TryCatchExceptionHandler> exceptionHandlerProvider,
      Provider<ClipboardProcessingPredicate> clipboardProcessingPredicateProvider,
      Provider<Repository<RemoteTargetOperationsParams>>
          remoteTargetOperationsParamsRepositoryProvider,
      Provider<LocalizedErrorMessageFactory> localizedErrorMessageFactoryProvider,
      Provider<EncryptionManager> encryptionManagerProvider,
      Provider<BackgroundJobFactory> backgroundJobFactoryProvider,
      Provider<CameraUploadActivationController> cameraUploadActivationControllerProvider,
      Provider<UploadPathsProvider> uploadPathsProvider,
      Provider<TryCatchExceptionHandler> tryCatchExceptionHandlerProvider,
      Provider<DefaultOrEncryptedGetFileGatewayFactory> getFileGatewayFactoryProvider,
      Provider<FavoritesController> favoritesControllerProvider,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider,
      Provider<MultiplePlayer.Model<FileInfo, PlayerMode.Mode>> playerModelProvider,
      Provider<EvmelixPathUtils> pathUtilsProvider, Provider<Logger> loggerProvider) {
    // Only references are stored here, with no null checks. A null provider therefore fails later,
    // with a NullPointerException inside injectMembers, rather than at construction.
    this.messageBuilderFactoryProvider = messageBuilderFactoryProvider;
    this.displayNotificationActionFactoryProvider = displayNotificationActionFactoryProvider;
    this.filesLoadingModelProvider = filesLoadingModelProvider;
    this.thumbnailCacheManagerProvider = thumbnailCacheManagerProvider;
    this.fileCacheManagerProvider = fileCacheManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.pathProvider = pathProvider;
    this.encryptedRemoteFilePathPredicateProvider = encryptedRemoteFilePathPredicateProvider;
    this.fileInfoDecoratorProvider = fileInfoDecoratorProvider;
    this.entityProviderFactoryProvider = entityProviderFactoryProvider;
    this.networkAvailabilityProvider = networkAvailabilityProvider;
    this.apiClientWrapperProvider = apiClientWrapperProvider;
    this.pidRepositoryProvider = pidRepositoryProvider;
    this.oAuthPreferenceManagerProvider = oAuthPreferenceManagerProvider;
    this.shareLinkEntityRepositoryProvider = shareLinkEntityRepositoryProvider;
    this.shareLinksManagerProvider = shareLinksManagerProvider;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
    this.clipboardProcessingPredicateProvider = clipboardProcessingPredicateProvider;
    this.remoteTargetOperationsParamsRepositoryProvider = remoteTargetOperationsParamsRepositoryProvider;
    this.localizedErrorMessageFactoryProvider = localizedErrorMessageFactoryProvider;
    this.encryptionManagerProvider = encryptionManagerProvider;
    this.backgroundJobFactoryProvider = backgroundJobFactoryProvider;
    this.cameraUploadActivationControllerProvider = cameraUploadActivationControllerProvider;
    this.uploadPathsProvider = uploadPathsProvider;
    this.tryCatchExceptionHandlerProvider = tryCatchExceptionHandlerProvider;
    this.getFileGatewayFactoryProvider = getFileGatewayFactoryProvider;
    this.favoritesControllerProvider = favoritesControllerProvider;
    this.preferenceSettingsManagerProvider = preferenceSettingsManagerProvider;
    this.playerModelProvider = playerModelProvider;
    this.pathUtilsProvider = pathUtilsProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * A static factory with the same parameter list as the constructor. It returns the injector
   * typed as MembersInjector<BaseCABController>, so callers depend only on the interface.
   */
  public static MembersInjector<BaseCABController> create(
      Provider<MessageBuilderFactory> messageBuilderFactoryProvider,
      Provider<DisplayNotificationActionFactory> displayNotificationActionFactoryProvider,
      Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider,
      Provider<ThumbnailCacheManager<FileInfo>> thumbnailCacheManagerProvider,
      Provider<FileCacheManager> fileCacheManagerProvider,
      Provider<CacheManager> cacheManagerProvider,
      Provider<EvmelixPathProvider> pathProvider,
      Provider<EncryptedRemoteFilePathPredicate> encryptedRemoteFilePathPredicateProvider,
      Provider<IFileInfoDecorator> fileInfoDecoratorProvider,
      Provider<EntityProviderFactory> entityProviderFactoryProvider,
      Provider<Availability> networkAvailabilityProvider,
      Provider<ApiClientWrapper> apiClientWrapperProvider,
      Provider<PidRepository> pidRepositoryProvider,
      Provider<OAuthPreferenceManager> oAuthPreferenceManagerProvider,
      Provider<ShareLinkEntityRepository> shareLinkEntityRepositoryProvider,
      Provider<IShareLinksManager> shareLinksManagerProvider,
      Provider<TryCatchExceptionHandler> exceptionHandlerProvider,
      Provider<ClipboardProcessingPredicate> clipboardProcessingPredicateProvider,
      Provider<Repository<RemoteTargetOperationsParams>> remoteTargetOperationsParamsRepositoryProvider,
      Provider<LocalizedErrorMessageFactory> localizedErrorMessageFactoryProvider,
      Provider<EncryptionManager> encryptionManagerProvider,
      Provider<BackgroundJobFactory> backgroundJobFactoryProvider,
      Provider<CameraUploadActivationController> cameraUploadActivationControllerProvider,
      Provider<UploadPathsProvider> uploadPathsProvider,
      Provider<TryCatchExceptionHandler> tryCatchExceptionHandlerProvider,
      Provider<DefaultOrEncryptedGetFileGatewayFactory> getFileGatewayFactoryProvider,
      Provider<FavoritesController> favoritesControllerProvider,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider,
      Provider<MultiplePlayer.Model<FileInfo, PlayerMode.Mode>> playerModelProvider,
      Provider<EvmelixPathUtils> pathUtilsProvider, Provider<Logger> loggerProvider) {
    // Forwards every provider unchanged and in the same order. Adding a dependency means extending
    // the fields, the constructor, this call and injectMembers together.
    return new BaseCABController_MembersInjector(messageBuilderFactoryProvider, displayNotificationActionFactoryProvider, filesLoadingModelProvider, thumbnailCacheManagerProvider, fileCacheManagerProvider, cacheManagerProvider, pathProvider, encryptedRemoteFilePathPredicateProvider, fileInfoDecoratorProvider, entityProviderFactoryProvider, networkAvailabilityProvider, apiClientWrapperProvider, pidRepositoryProvider, oAuthPreferenceManagerProvider, shareLinkEntityRepositoryProvider, shareLinksManagerProvider, exceptionHandlerProvider, clipboardProcessingPredicateProvider, remoteTargetOperationsParamsRepositoryProvider, localizedErrorMessageFactoryProvider, encryptionManagerProvider, backgroundJobFactoryProvider, cameraUploadActivationControllerProvider, uploadPathsProvider, tryCatchExceptionHandlerProvider, getFileGatewayFactoryProvider, favoritesControllerProvider, preferenceSettingsManagerProvider, playerModelProvider, pathUtilsProvider, loggerProvider);
  }

  /**
   * Injects in field declaration order. Each step calls get() on one provider and stores the
   * result, so a provider that throws leaves the earlier fields set and the later ones untouched.
   */
  @Override
  public void injectMembers(BaseCABController instance) {
    // Every step except the two lazy ones calls get() right now, so whatever these bindings build
    // is created during injection, before the controller can use it.
    injectMessageBuilderFactory(instance, messageBuilderFactoryProvider.get());
    injectDisplayNotificationActionFactory(instance, displayNotificationActionFactoryProvider.get());
    // The field takes a FilesLoadingModel parameterized with ProgressDisplayViewService. A model
    // with any other type argument cannot be passed here.
    injectFilesLoadingModel(instance, filesLoadingModelProvider.get());
    injectThumbnailCacheManager(instance, thumbnailCacheManagerProvider.get());
    injectFileCacheManager(instance, fileCacheManagerProvider.get());
    injectCacheManager(instance, cacheManagerProvider.get());
    injectPathProvider(instance, pathProvider.get());
    injectEncryptedRemoteFilePathPredicate(instance, encryptedRemoteFilePathPredicateProvider.get());
    injectFileInfoDecorator(instance, fileInfoDecoratorProvider.get());
    injectEntityProviderFactory(instance, entityProviderFactoryProvider.get());
    injectNetworkAvailability(instance, networkAvailabilityProvider.get());
    injectApiClientWrapper(instance, apiClientWrapperProvider.get());
    injectPidRepository(instance, pidRepositoryProvider.get());
    injectOAuthPreferenceManager(instance, oAuthPreferenceManagerProvider.get());
    injectShareLinkEntityRepository(instance, shareLinkEntityRepositoryProvider.get());
    injectShareLinksManager(instance, shareLinksManagerProvider.get());
    // This handler and the one passed to injectTryCatchExceptionHandler come from separate
    // providers of the same type and land in separate fields.
    injectExceptionHandler(instance, exceptionHandlerProvider.get());
    injectClipboardProcessingPredicate(instance, clipboardProcessingPredicateProvider.get());
    injectRemoteTargetOperationsParamsRepository(instance, remoteTargetOperationsParamsRepositoryProvider.get());
    injectLocalizedErrorMessageFactory(instance, localizedErrorMessageFactoryProvider.get());
    injectEncryptionManager(instance, encryptionManagerProvider.get());
    injectBackgroundJobFactory(instance, backgroundJobFactoryProvider.get());
    injectCameraUploadActivationController(instance, cameraUploadActivationControllerProvider.get());
    injectUploadPathsProvider(instance, uploadPathsProvider.get());
    injectTryCatchExceptionHandler(instance, tryCatchExceptionHandlerProvider.get());
    injectGetFileGatewayFactory(instance, getFileGatewayFactoryProvider.get());
    injectFavoritesController(instance, favoritesControllerProvider.get());
    injectPreferenceSettingsManager(instance, preferenceSettingsManagerProvider.get());
    // DoubleCheck.lazy wraps the provider without calling it. The first get() on the Lazy asks the
    // provider once, under double-checked locking, and caches the value, so later get() calls on
    // this controller return the same player model.
    injectPlayerModel(instance, DoubleCheck.lazy(playerModelProvider));
    // Path utilities get the same lazy wrapping. Each injected controller receives its own Lazy,
    // so the cache is per controller and is not shared across controllers unless the binding
    // itself is scoped.
    injectPathUtils(instance, DoubleCheck.lazy(pathUtilsProvider));
    injectLogger(instance, loggerProvider.get());
  }

  @SnackBarMessage
  public static void injectMessageBuilderFactory(BaseCABController instance,
      MessageBuilderFactory messageBuilderFactory) {
    // A direct field write with no check, so a null argument is stored as it is.
    instance.messageBuilderFactory = messageBuilderFactory;
  }

  public static void injectDisplayNotificationActionFactory(BaseCABController instance,
      DisplayNotificationActionFactory displayNotificationActionFactory) {
    instance.displayNotificationActionFactory = displayNotificationActionFactory;
  }

  public static void injectFilesLoadingModel(BaseCABController instance,
      FilesLoadingModel<ProgressDisplayViewService> filesLoadingModel) {
    instance.filesLoadingModel = filesLoadingModel;
  }

  public static void injectThumbnailCacheManager(BaseCABController instance,
      ThumbnailCacheManager<FileInfo> thumbnailCacheManager) {
    instance.thumbnailCacheManager = thumbnailCacheManager;
  }

  public static void injectFileCacheManager(BaseCABController instance,
      FileCacheManager fileCacheManager) {
    instance.fileCacheManager = fileCacheManager;
  }

  public static void injectCacheManager(BaseCABController instance, CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }

  public static void injectPathProvider(BaseCABController instance, EvmelixPathProvider pathProvider) {
    instance.pathProvider = pathProvider;
  }

  public static void injectEncryptedRemoteFilePathPredicate(BaseCABController instance,
      EncryptedRemoteFilePathPredicate encryptedRemoteFilePathPredicate) {
    instance.encryptedRemoteFilePathPredicate = encryptedRemoteFilePathPredicate;
  }

  public static void injectFileInfoDecorator(BaseCABController instance,
      IFileInfoDecorator fileInfoDecorator) {
    instance.fileInfoDecorator = fileInfoDecorator;
  }

  public static void injectEntityProviderFactory(BaseCABController instance,
      EntityProviderFactory entityProviderFactory) {
    instance.entityProviderFactory = entityProviderFactory;
  }

  @Network
  public static void injectNetworkAvailability(BaseCABController instance,
      Availability networkAvailability) {
    instance.networkAvailability = networkAvailability;
  }

  @Default
  public static void injectApiClientWrapper(BaseCABController instance,
      ApiClientWrapper apiClientWrapper) {
    instance.apiClientWrapper = apiClientWrapper;
  }

  public static void injectPidRepository(BaseCABController instance,
      PidRepository pidRepository) {
    instance.pidRepository = pidRepository;
  }

  public static void injectOAuthPreferenceManager(BaseCABController instance,
      OAuthPreferenceManager oAuthPreferenceManager) {
    instance.oAuthPreferenceManager = oAuthPreferenceManager;
  }

  public static void injectShareLinkEntityRepository(BaseCABController instance,
      ShareLinkEntityRepository shareLinkEntityRepository) {
    instance.shareLinkEntityRepository = shareLinkEntityRepository;
  }

  public static void injectShareLinksManager(BaseCABController instance,
      IShareLinksManager shareLinksManager) {
    instance.shareLinksManager = shareLinksManager;
  }

  /**
   * Writes exceptionHandler, while injectTryCatchExceptionHandler writes a different field of the
   * same type. Passing a handler to the wrong setter compiles but swaps their roles.
   */
  public static void injectExceptionHandler(BaseCABController instance,
      TryCatchExceptionHandler exceptionHandler) {
    instance.exceptionHandler = exceptionHandler;
  }

  public static void injectClipboardProcessingPredicate(BaseCABController instance,
      ClipboardProcessingPredicate clipboardProcessingPredicate) {
    instance.clipboardProcessingPredicate = clipboardProcessingPredicate;
  }

  /**
   * The parameter is a Repository of RemoteTargetOperationsParams specifically, so a repository of
   * another element type will not compile here.
   */
  public static void injectRemoteTargetOperationsParamsRepository(BaseCABController instance,
      Repository<RemoteTargetOperationsParams> remoteTargetOperationsParamsRepository) {
    instance.remoteTargetOperationsParamsRepository = remoteTargetOperationsParamsRepository;
  }

  public static void injectLocalizedErrorMessageFactory(BaseCABController instance,
      LocalizedErrorMessageFactory localizedErrorMessageFactory) {
    instance.localizedErrorMessageFactory = localizedErrorMessageFactory;
  }

  public static void injectEncryptionManager(BaseCABController instance,
      EncryptionManager encryptionManager) {
    instance.encryptionManager = encryptionManager;
  }

  public static void injectBackgroundJobFactory(BaseCABController instance,
      BackgroundJobFactory backgroundJobFactory) {
    instance.backgroundJobFactory = backgroundJobFactory;
  }

  public static void injectCameraUploadActivationController(BaseCABController instance,
      CameraUploadActivationController cameraUploadActivationController) {
    instance.cameraUploadActivationController = cameraUploadActivationController;
  }

  public static void injectUploadPathsProvider(BaseCABController instance,
      UploadPathsProvider uploadPathsProvider) {
    instance.uploadPathsProvider = uploadPathsProvider;
  }

  /**
   * The counterpart of injectExceptionHandler, for the tryCatchExceptionHandler field.
   */
  public static void injectTryCatchExceptionHandler(BaseCABController instance,
      TryCatchExceptionHandler tryCatchExceptionHandler) {
    instance.tryCatchExceptionHandler = tryCatchExceptionHandler;
  }

  public static void injectGetFileGatewayFactory(BaseCABController instance,
      DefaultOrEncryptedGetFileGatewayFactory getFileGatewayFactory) {
    instance.getFileGatewayFactory = getFileGatewayFactory;
  }

  public static void injectFavoritesController(BaseCABController instance,
      FavoritesController favoritesController) {
    instance.favoritesController = favoritesController;
  }

  public static void injectPreferenceSettingsManager(BaseCABController instance,
      PreferenceSettingsManager preferenceSettingsManager) {
    instance.preferenceSettingsManager = preferenceSettingsManager;
  }

  /**
   * Accepts a Lazy rather than a value, so the controller reads the model through get(). A caller
   * setting this field directly gets the same cache-once behavior as injectMembers only by
   * wrapping its provider with DoubleCheck.lazy.
   */
  public static void injectPlayerModel(BaseCABController instance,
      Lazy<MultiplePlayer.Model<FileInfo, PlayerMode.Mode>> playerModel) {
    instance.playerModel = playerModel;
  }

  /**
   * Like injectPlayerModel, this stores the Lazy itself, and nothing is resolved until the
   * controller calls get() on it.
   */
  public static void injectPathUtils(BaseCABController instance,
      Lazy<EvmelixPathUtils> pathUtils) {
    instance.pathUtils = pathUtils;
  }

  /**
   * injectMembers writes this field last, so the logger is the final dependency to become set
   * during injection.
   */
  public static void injectLogger(BaseCABController instance, Logger logger) {
    instance.logger = logger;
  }
}
