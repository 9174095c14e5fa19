/*
 * Fills the dependency fields of a FileInfoOpenController from twenty-four Dagger providers. The
 * providers are captured once, through the constructor or the static create method, and are never
 * replaced. Each call to injectMembers asks every provider for a value and writes it into the
 * matching field through a static setter for that field. The setters are public and static, so a
 * single field can also be set without building this injector. Nothing but the providers is kept
 * between calls, so whether two controllers get the same object depends only on how each provider
 * is scoped.
 */
package com.belnonex.evmelix.bll;

import com.sellalin.zuzik.multipleplayermvp.interfaces.MultiplePlayer;
import com.belnonex.evmelix.api.bll.encrypting.DefaultOrEncryptedGetFileGatewayFactory;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.exception.TryCatchExceptionHandler;
import com.belnonex.evmelix.core.interfaces.predicate.Predicate;
import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.core.manager.interfaces.CacheManager;
import com.belnonex.evmelix.core.manager.interfaces.FileCacheManager;
import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr;
import com.belnonex.evmelix.core.manager.interfaces.IFavoritesController;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.repository.PidRepository;
import com.belnonex.evmelix.core.ui.stylized.ICustomFonts;
import com.belnonex.evmelix.core.utils.availability.Availability;
import com.belnonex.evmelix.dependency_injection.qualifiers.Default;
import com.belnonex.evmelix.dependency_injection.qualifiers.availability.Network;
import com.belnonex.evmelix.dependency_injection.qualifiers.database.FavoritesDatabase;
import com.belnonex.evmelix.dependency_injection.qualifiers.message.SnackBarMessage;
import com.belnonex.evmelix.loading.upload.UploadEditedPdfFileModel;
import com.belnonex.evmelix.manager.permission.teamfolder_permission_loader.FolderPermissionLoader;
import com.belnonex.evmelix.pdfviewer.PdfViewer;
import com.belnonex.evmelix.player.player_mode.PlayerMode;
import com.belnonex.evmelix.predicate.file_info.TaltaFenFilePredicate;
import com.belnonex.evmelix.search.SearchRepository;
import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;
import com.belnonex.evmelix.utils.PathUtils;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Holds no state apart from the providers. One injector can serve any number of controller
 * instances, and each injection runs the same fixed sequence of assignments.
 */
public final class FileInfoOpenController_MembersInjector implements MembersInjector<FileInfoOpenController> {
  /**
   * Each field stores a Provider rather than a value, so dependencies are looked up when a
   * controller is injected, not when the injector is built. The tracker type names both page and
   * event types, so only a tracker of exactly that pairing fits.
   */
  private final Provider<EventTracker<TrackingPage, TrackingEvent>> trackerProvider;

  private final Provider<IFileInfoDecorator> fileInfoDecoratorProvider;

  private final Provider<MessageBuilderFactory> messageBuilderFactoryProvider;

  private final Provider<ICustomFonts> customFontsProvider;

  private final Provider<FileCacheManager> fileCacheManagerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  /**
   * The player model is parameterised by FileInfo items and PlayerMode.Mode values and must match
   * the type of the controller's playerModel field exactly.
   */
  private final Provider<MultiplePlayer.Model<FileInfo, PlayerMode.Mode>> playerModelProvider;

  private final Provider<FileProcessing> fileProcessingProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<ApiClientWrapper> apiClientWrapperProvider;

  private final Provider<PidRepository> pidRepositoryProvider;

  private final Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider;

  private final Provider<IFavoritesController> favoritesControllerProvider;

  private final Provider<Availability> networkAvailabilityProvider;

  /**
   * The Scheduler handed out here is the one bound under the qualifier shown on
   * injectFavoritesScheduler, not an unqualified Scheduler.
   */
  private final Provider<Scheduler> favoritesSchedulerProvider;

  private final Provider<PdfViewer> pdfViewerProvider;

  /**
   * Predicates over FileInfo can be bound more than once, which is why the setter for this one
   * carries a qualifier.
   */
  private final Provider<Predicate<FileInfo>> pdfViewerSupportedFileFormatPredicateProvider;

  private final Provider<FolderPermissionLoader> folderPermissionLoaderProvider;

  private final Provider<UploadEditedPdfFileModel> uploadEditedFileModelProvider;

  private final Provider<TaltaFenFilePredicate> taltaFenFilePredicateProvider;

  private final Provider<DefaultOrEncryptedGetFileGatewayFactory> getFileGatewayFactoryProvider;

  private final Provider<PathUtils> pathUtilsProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<TryCatchExceptionHandler> tryCatchExceptionHandlerProvider;

  /**
   * Stores the providers without calling get on any of them, so building the injector creates no
   * dependency. A null provider is accepted here and fails with a NullPointerException only when
   * injectMembers calls it.
   */
  public FileInfoOpenController_MembersInjector(
      Provider<EventTracker<TrackingPage, TrackingEvent>> trackerProvider,
      Provider<IFileInfoDecorator> fileInfoDecoratorProvider,
      Provider<MessageBuilderFactory> messageBuilderFactoryProvider,
      Provider<ICustomFonts> customFontsProvider,
      Provider<FileCacheManager> fileCacheManagerProvider,
      Provider<CacheManager> cacheManagerProvider,
      Provider<MultiplePlayer.Model<FileInfo, PlayerMode.Mode>> playerModelProvider,
      Provider<FileProcessing> fileProcessingProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<ApiClientWrapper> apiClientWrapperProvider,
      Provider<PidRepository> pidRepositoryProvider,
      Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider,
      Provider<IFavoritesController> favoritesControllerProvider,
      Provider<Availability> networkAvailabilityProvider,
      Provider<Scheduler> favoritesSchedulerProvider,
      Provider<PdfViewer> pdfViewerProvider,
      Provider<Predicate<FileInfo>> pdfViewerSupportedFileFormatPredicateProvider,
      Provider<FolderPermissionLoader> folderPermissionLoaderProvider,
      Provider<UploadEditedPdfFileModel> uploadEditedFileModelProvider,
      Provider<TaltaFenFilePredicate> taltaFenFilePredicateProvider,
      Provider<DefaultOrEncryptedGetFileGatewayFactory> getFileGatewayFactoryProvider,
      Provider<PathUtils> pathUtilsProvider,
      Provider<Logger> loggerProvider,
      Provider<TryCatchExceptionHandler> tryCatchExceptionHandlerProvider) {
    this.trackerProvider = trackerProvider;
    this.fileInfoDecoratorProvider = fileInfoDecoratorProvider;
    this.messageBuilderFactoryProvider = messageBuilderFactoryProvider;
    this.customFontsProvider = customFontsProvider;
    this.fileCacheManagerProvider = fileCacheManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.playerModelProvider = playerModelProvider;
    this.fileProcessingProvider = fileProcessingProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.apiClientWrapperProvider = apiClientWrapperProvider;
    this.pidRepositoryProvider = pidRepositoryProvider;
    this.cachedRemoteFileMgrProvider = cachedRemoteFileMgrProvider;
    this.favoritesControllerProvider = favoritesControllerProvider;
    this.networkAvailabilityProvider = networkAvailabilityProvider;
    this.favoritesSchedulerProvider = favoritesSchedulerProvider;
    this.pdfViewerProvider = pdfViewerProvider;
    this.pdfViewerSupportedFileFormatPredicateProvider = pdfViewerSupportedFileFormatPredicateProvider;
    this.folderPermissionLoaderProvider = folderPermissionLoaderProvider;
    this.uploadEditedFileModelProvider = uploadEditedFileModelProvider;
    this.taltaFenFilePredicateProvider = taltaFenFilePredicateProvider;
    this.getFileGatewayFactoryProvider = getFileGatewayFactoryProvider;
    this.pathUtilsProvider = pathUtilsProvider;
    this.loggerProvider = loggerProvider;
    this.tryCatchExceptionHandlerProvider = tryCatchExceptionHandlerProvider;
  }

  /**
   * Takes the same parameters in the same order as the constructor. It returns the injector typed
   * as MembersInjector, so callers rely only on that interface.
   */
  public static MembersInjector<FileInfoOpenController> create(
      Provider<EventTracker<TrackingPage, TrackingEvent>> trackerProvider,
      Provider<IFileInfoDecorator> fileInfoDecoratorProvider,
      Provider<MessageBuilderFactory> messageBuilderFactoryProvider,
      Provider<ICustomFonts> customFontsProvider,
      Provider<FileCacheManager> fileCacheManagerProvider,
      Provider<CacheManager> cacheManagerProvider,
      Provider<MultiplePlayer.Model<FileInfo, PlayerMode.Mode>> playerModelProvider,
      Provider<FileProcessing> fileProcessingProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<ApiClientWrapper> apiClientWrapperProvider,
      Provider<PidRepository> pidRepositoryProvider,
      Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider,
      Provider<IFavoritesController> favoritesControllerProvider,
      Provider<Availability> networkAvailabilityProvider,
      Provider<Scheduler> favoritesSchedulerProvider,
      Provider<PdfViewer> pdfViewerProvider,
      Provider<Predicate<FileInfo>> pdfViewerSupportedFileFormatPredicateProvider,
      Provider<FolderPermissionLoader> folderPermissionLoaderProvider,
      Provider<UploadEditedPdfFileModel> uploadEditedFileModelProvider,
      Provider<TaltaFenFilePredicate> taltaFenFilePredicateProvider,
      Provider<DefaultOrEncryptedGetFileGatewayFactory> getFileGatewayFactoryProvider,
      Provider<PathUtils> pathUtilsProvider,
      Provider<Logger> loggerProvider,
      Provider<TryCatchExceptionHandler> tryCatchExceptionHandlerProvider) {
    return new FileInfoOpenController_MembersInjector(trackerProvider, fileInfoDecoratorProvider, messageBuilderFactoryProvider, customFontsProvider, fileCacheManagerProvider, cacheManagerProvider, playerModelProvider, fileProcessingProvider, searchRepositoryProvider, apiClientWrapperProvider, pidRepositoryProvider, cachedRemoteFileMgrProvider, favoritesControllerProvider, networkAvailabilityProvider, favoritesSchedulerProvider, pdfViewerProvider, pdfViewerSupportedFileFormatPredicateProvider, folderPermissionLoaderProvider, uploadEditedFileModelProvider, taltaFenFilePredicateProvider, getFileGatewayFactoryProvider, pathUtilsProvider, loggerProvider, tryCatchExceptionHandlerProvider);
  }

  /**
   * Calls get on every provider once per injected instance, in field order, and assigns each
   * result. A provider that throws stops the sequence: the earlier fields are already set and the
   * later ones keep their previous values.
   */
  @Override
  public void injectMembers(FileInfoOpenController instance) {
    // No assignment here reads another field of the controller, so the order of these calls
    // matters only if the providers themselves depend on being called in sequence.
    injectTracker(instance, trackerProvider.get());
    injectFileInfoDecorator(instance, fileInfoDecoratorProvider.get());
    injectMessageBuilderFactory(instance, messageBuilderFactoryProvider.get());
    injectCustomFonts(instance, customFontsProvider.get());
    injectFileCacheManager(instance, fileCacheManagerProvider.get());
    injectCacheManager(instance, cacheManagerProvider.get());
    injectPlayerModel(instance, playerModelProvider.get());
    injectFileProcessing(instance, fileProcessingProvider.get());
    injectSearchRepository(instance, searchRepositoryProvider.get());
    injectApiClientWrapper(instance, apiClientWrapperProvider.get());
    injectPidRepository(instance, pidRepositoryProvider.get());
    injectCachedRemoteFileMgr(instance, cachedRemoteFileMgrProvider.get());
    injectFavoritesController(instance, favoritesControllerProvider.get());
    injectNetworkAvailability(instance, networkAvailabilityProvider.get());
    injectFavoritesScheduler(instance, favoritesSchedulerProvider.get());
    injectPdfViewer(instance, pdfViewerProvider.get());
    injectPdfViewerSupportedFileFormatPredicate(instance, pdfViewerSupportedFileFormatPredicateProvider.get());
    injectFolderPermissionLoader(instance, folderPermissionLoaderProvider.get());
    injectUploadEditedFileModel(instance, uploadEditedFileModelProvider.get());
    injectTaltaFenFilePredicate(instance, taltaFenFilePredicateProvider.get());
    injectGetFileGatewayFactory(instance, getFileGatewayFactoryProvider.get());
    injectPathUtils(instance, pathUtilsProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectTryCatchExceptionHandler(instance, tryCatchExceptionHandlerProvider.get());
  }

  /**
   * Writes the field directly, so the controller's field must be visible from this package. It can
   * be called on its own to set just this one dependency.
   */
  public static void injectTracker(FileInfoOpenController instance,
      EventTracker<TrackingPage, TrackingEvent> tracker) {
    instance.tracker = tracker;
  }

  public static void injectFileInfoDecorator(FileInfoOpenController instance,
      IFileInfoDecorator fileInfoDecorator) {
    instance.fileInfoDecorator = fileInfoDecorator;
  }

  @SnackBarMessage
  public static void injectMessageBuilderFactory(FileInfoOpenController instance,
      MessageBuilderFactory messageBuilderFactory) {
    instance.messageBuilderFactory = messageBuilderFactory;
  }

  public static void injectCustomFonts(FileInfoOpenController instance, ICustomFonts customFonts) {
    instance.customFonts = customFonts;
  }

  public static void injectFileCacheManager(FileInfoOpenController instance,
      FileCacheManager fileCacheManager) {
    instance.fileCacheManager = fileCacheManager;
  }

  public static void injectCacheManager(FileInfoOpenController instance, CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }

  public static void injectPlayerModel(FileInfoOpenController instance,
      MultiplePlayer.Model<FileInfo, PlayerMode.Mode> playerModel) {
    instance.playerModel = playerModel;
  }

  public static void injectFileProcessing(FileInfoOpenController instance,
      FileProcessing fileProcessing) {
    instance.fileProcessing = fileProcessing;
  }

  public static void injectSearchRepository(FileInfoOpenController instance,
      SearchRepository searchRepository) {
    instance.searchRepository = searchRepository;
  }

  @Default
  public static void injectApiClientWrapper(FileInfoOpenController instance,
      ApiClientWrapper apiClientWrapper) {
    instance.apiClientWrapper = apiClientWrapper;
  }

  public static void injectPidRepository(FileInfoOpenController instance,
      PidRepository pidRepository) {
    instance.pidRepository = pidRepository;
  }

  public static void injectCachedRemoteFileMgr(FileInfoOpenController instance,
      ICachedRemoteFileMgr cachedRemoteFileMgr) {
    instance.cachedRemoteFileMgr = cachedRemoteFileMgr;
  }

  public static void injectFavoritesController(FileInfoOpenController instance,
      IFavoritesController favoritesController) {
    instance.favoritesController = favoritesController;
  }

  @Network
  public static void injectNetworkAvailability(FileInfoOpenController instance,
      Availability networkAvailability) {
    instance.networkAvailability = networkAvailability;
  }

  @FavoritesDatabase
  public static void injectFavoritesScheduler(FileInfoOpenController instance,
      Scheduler favoritesScheduler) {
    instance.favoritesScheduler = favoritesScheduler;
  }

  public static void injectPdfViewer(FileInfoOpenController instance, PdfViewer pdfViewer) {
    instance.pdfViewer = pdfViewer;
  }

  /**
   * The qualifier is written with its full package name because its simple name, PdfViewer,
   * clashes with the imported PdfViewer type used by injectPdfViewer. It chooses which
   * Predicate<FileInfo> binding is stored.
   */
  @com.belnonex.evmelix.pdfviewer.predicate.PdfViewer
  public static void injectPdfViewerSupportedFileFormatPredicate(FileInfoOpenController instance,
      Predicate<FileInfo> pdfViewerSupportedFileFormatPredicate) {
    instance.pdfViewerSupportedFileFormatPredicate = pdfViewerSupportedFileFormatPredicate;
  }

  public static void injectFolderPermissionLoader(FileInfoOpenController instance,
      FolderPermissionLoader folderPermissionLoader) {
    instance.folderPermissionLoader = folderPermissionLoader;
  }

  public static void injectUploadEditedFileModel(FileInfoOpenController instance,
      UploadEditedPdfFileModel uploadEditedFileModel) {
    instance.uploadEditedFileModel = uploadEditedFileModel;
  }

  public static void injectTaltaFenFilePredicate(FileInfoOpenController instance,
      TaltaFenFilePredicate taltaFenFilePredicate) {
    instance.taltaFenFilePredicate = taltaFenFilePredicate;
  }

  public static void injectGetFileGatewayFactory(FileInfoOpenController instance,
      DefaultOrEncryptedGetFileGatewayFactory getFileGatewayFactory) {
    instance.getFileGatewayFactory = getFileGatewayFactory;
  }

  public static void injectPathUtils(FileInfoOpenController instance, PathUtils pathUtils) {
    instance.pathUtils = pathUtils;
  }

  public static void injectLogger(FileInfoOpenController instance, Logger logger) {
    instance.logger = logger;
  }

  /**
   * This is the last assignment in injectMembers. Once it returns, all twenty-four controller
   * fields have been set from their providers.
   */
  public static void injectTryCatchExceptionHandler(FileInfoOpenController instance,
      TryCatchExceptionHandler tryCatchExceptionHandler) {
    instance.tryCatchExceptionHandler = tryCatchExceptionHandler;
  }
}
