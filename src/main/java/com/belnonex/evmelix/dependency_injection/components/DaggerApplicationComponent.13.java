package com.belnonex.evmelix.dependency_injection.components;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.belnonex.evmelix.activity.MainActivity;
import com.belnonex.evmelix.activity.StartActivity;
import com.belnonex.evmelix.activity.WebViewActivity;
import com.belnonex.evmelix.activity.filebrowser.RemoteTargetOperationsParams;
import com.belnonex.evmelix.activity.filebrowser.UploadLocalFilesActivity;
import com.belnonex.evmelix.activity.selectmode.controllers.BaseCABController;
import com.belnonex.evmelix.activity.selectmode.controllers.dangerous_operation.AutoUploadToolbarDangerousOperationHandler;
import com.belnonex.evmelix.adapters.DeleteFilesAdapter;
import com.belnonex.evmelix.api.bll.encrypting.DefaultOrEncryptedGetFileGatewayFactory;
import com.belnonex.evmelix.api.bll.encrypting.DefaultOrEncryptedGetFileGatewayFactory_Factory;
import com.belnonex.evmelix.api.bll.encrypting.EncryptedGetFileGatewayFactory;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.auth.ApiClientWrapperParameters;
import com.belnonex.evmelix.auth.AuthorizationSettings;
import com.belnonex.evmelix.background.FileObserverService;
import com.belnonex.evmelix.background.jobs.CameraUploadWithFoldersCreationJob;
import com.belnonex.evmelix.background.jobs.DownloadJob;
import com.belnonex.evmelix.background.jobs.RemotePathExtractor;
import com.belnonex.evmelix.background.jobs.SynchronizeEditedFileJob;
import com.belnonex.evmelix.background.jobs.UploadJob;
import com.belnonex.evmelix.base.ForceLogoutSupportActivity;
import com.belnonex.evmelix.base.EvmeLixApp;
import com.belnonex.evmelix.base.spyableactivity.BaseSpyableActivity;
import com.belnonex.evmelix.bll.FileInfoOpenController;
import com.belnonex.evmelix.bll.LogOut;
import com.belnonex.evmelix.bll.LogOutWithCancelingAllJobs;
import com.belnonex.evmelix.chromecast.ChromecastModel;
import com.belnonex.evmelix.core.api.bll.file.get.GetFileGatewayFactory;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.exception.TryCatchExceptionHandler;
import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.core.manager.interfaces.IRemoteFileManager;
import com.belnonex.evmelix.core.manager.interfaces.ThumbnailCacheManager;
import com.belnonex.evmelix.core.oauth.OAuthPreferenceManager;
import com.belnonex.evmelix.core.oauth.settings.SecureEncryptor;
import com.belnonex.evmelix.core.repository.PidRepository;
import com.belnonex.evmelix.core.utils.availability.Availability;
import com.belnonex.evmelix.data_protection.DataProtectionActivity;
import com.belnonex.evmelix.db.room.entity.share_link.ShareLinkDatabaseEntityDao;
import com.belnonex.evmelix.dependency_injection.modules.EncryptionModule;
import com.belnonex.evmelix.dependency_injection.modules.EncryptionModule_ProvideEncryptedIRemoteFileManagerFactory;
import com.belnonex.evmelix.dependency_injection.modules.EncryptionModule_ProvideEncryptionUtilsFactory;
import com.belnonex.evmelix.dependency_injection.modules.NetworkingModule;
import com.belnonex.evmelix.dependency_injection.modules.NetworkingModule_ProvideDefaultGetFileGatewayFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.NetworkingModule_ProvideNetworkAvailabilityFactory;
import com.belnonex.evmelix.dependency_injection.modules.GalleroModule;
import com.belnonex.evmelix.dependency_injection.modules.GalleroModule_ProvideDocumentNameProviderFactory;
import com.belnonex.evmelix.dependency_injection.modules.ShareLinkModule;
import com.belnonex.evmelix.dependency_injection.modules.ShareLinkModule_ProvideShareLinkEntityRepositoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.ThumbnailsModule;
import com.belnonex.evmelix.dependency_injection.modules.ThumbnailsModule_ProvideEntityCacheCleanerFactory;
import com.belnonex.evmelix.dependency_injection.modules.UtilsModule;
import com.belnonex.evmelix.dependency_injection.modules.UtilsModule_ProvideEvmeLixPathProviderFactory;
import com.belnonex.evmelix.dependency_injection.modules.UtilsModule_ProvideEvmelixPathUtilsFactory;
import com.belnonex.evmelix.dialogs.DownloadActivity;
import com.belnonex.evmelix.dialogs.SafeProgressDialog;
import com.belnonex.evmelix.dialogs.wrappers.ChoosePasswordOperationDialogWrapper;
import com.belnonex.evmelix.dialogs.wrappers.LogOutMessageDialogWrapper;
import com.belnonex.evmelix.dialogs.wrappers.NewFolderDialogWrapper;
import com.belnonex.evmelix.dialogs.wrappers.NoFreeSpaceMessageDialogWrapper;
import com.belnonex.evmelix.dialogs.wrappers.OverwriteFileDialogWrapper;
import com.belnonex.evmelix.dialogs.wrappers.RenameDialogWrapper;
import com.belnonex.evmelix.dialogs.wrappers.UnsupportedFileMessageDialogWrapper;
import com.belnonex.evmelix.loading.camera_upload.base.CameraUploadValidator;
import com.belnonex.evmelix.loading.camera_upload.base.MobileLocalImagesUploader;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.login.presentation.LoginActivity;
import com.belnonex.evmelix.manager.CacheManagerProvider;
import com.belnonex.evmelix.manager.download.DownloadFileManager;
import com.belnonex.evmelix.manager.entity_cache_cleaner.EntityCacheCleaner;
import com.belnonex.evmelix.provider.EvmelixPathProvider;
import com.belnonex.evmelix.provider.EvmelixPathUtils;
import com.belnonex.evmelix.receiver.BootUpReceiver;
import com.belnonex.evmelix.repository.RemoteFileInfoRepository;
import com.belnonex.evmelix.repository.Repository;
import com.belnonex.evmelix.repository.ShareLinkEntityRepository;
import com.belnonex.evmelix.gallero.GalleroController;
import com.belnonex.evmelix.gallero.camera.GalleroCameraComponent;
import com.belnonex.evmelix.gallero.crop.GalleroCropComponent;
import com.belnonex.evmelix.gallero.document_name_provider.DocumentNameProvider;
import com.belnonex.evmelix.gallero.gallery.GalleroGalleryComponent;
import com.belnonex.evmelix.gallero.gallery.presentation.GalleroGalleryPagerAdapter;
import com.belnonex.evmelix.gallero.image_saving.GalleroImageSaveComponent;
import com.belnonex.evmelix.gallero.ocr.GalleroOcrComponent;
import com.belnonex.evmelix.gallero.upload_bundle_provider.GalleroUploadTargetProvider;
import com.belnonex.evmelix.utils.EncryptionUtils;
import com.belnonex.evmelix.views.account.AccountView;
import com.belnonex.evmelix.views.entity_view.entity_item_view.EvmeLixGridEntityItemView;
import com.belnonex.evmelix.views.entity_view.entity_item_view.EvmeLixListEntityItemView;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.EvmeLixGridDirectoryEntityItemView;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.loading_event.QuickTourLoadingListener;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.view.QuickTourFolderView;
import com.belnonex.evmelix.views.exif_info.ExifInfoView;
import com.belnonex.evmelix.views.fab.FabView;
import com.belnonex.evmelix.views.help_and_feedback.HelpAndFeedBackView;
import com.belnonex.evmelix.views.picturegallery.FilesExifInfoProvider;
import com.belnonex.evmelix.views.search.SearchHistoryModel;
import com.belnonex.evmelix.views.stylized.StylizedButton;
import com.belnonex.evmelix.views.stylized.StylizedEditTextDialogView;
import com.belnonex.evmelix.welcome.WelcomeActivity;
import com.dorrero.develop.scanbotlibrary.repository.GalleroRepositoryFacade;

import io.reactivex.Scheduler;

import javax.inject.Provider;

// Component that wires the application's dependencies: inject methods hand objects to their
// injectors, and accessors return provided dependencies from providers or modules.
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * These provider fields are not final, so each must be assigned before any accessor or inject
   * method reads it; calling get() on one left unassigned throws a NullPointerException. Whether
   * repeated get() calls return one shared object or a fresh one depends on the Provider stored in
   * the field, not on the accessor that calls it.
   */
  private Provider<MobileLocalImagesUploader> mobileLocalImagesUploaderProvider;

  private Provider<CameraUploadValidator> cameraUploadValidatorProvider;

  private Provider<ApiClientWrapperParameters> provideApiClientWrapperParametersProvider;

  private Provider<ApiClientWrapper> provideDefaultApiClientWrapperProvider;

  private Provider<OAuthPreferenceManager> provideOAuthPreferenceManagerProvider;

  private Provider<AuthorizationSettings> provideAuthorizationSettingsProvider;

  private Provider<PidRepository> providePidRepositoryProvider;

  private Provider<ShareLinkDatabaseEntityDao> provideShareLinkDatabaseEntityDaoProvider;

  private Provider<RemoteFileInfoRepository> provideRemoteFileInfoRepositoryProvider;

  private Provider<SearchHistoryModel> provideSearchHistoryModelProvider;

  private Provider<GalleroController> provideGalleroControllerProvider;

  private Provider<GalleroUploadTargetProvider> provideGalleroUploadTargetProvider;

  private Provider<GalleroOcrComponent> provideGalleroOcrComponentProvider;

  private Provider<GalleroImageSaveComponent> provideGalleroImageSaveComponentProvider;

  private Provider<GalleroRepositoryFacade> provideGalleroRepositoryFacadeProvider;

  private Provider<GalleroGalleryComponent> provideGalleroGalleryComponentProvider;

  private Provider<GalleroCameraComponent> provideGalleroCameraComponentProvider;

  private Provider<GalleroCropComponent> provideGalleroCropComponentProvider;

  private Provider<Cache> provideCacheProvider;

  private Provider<EncryptedGetFileGatewayFactory> encryptedGetFileGatewayFactoryProvider;

  private Provider<Repository<RemoteTargetOperationsParams>> provideRemoteTargetOperationsParamsRepositoryProvider;

  private Provider<ChromecastModel> provideChromecastModelProvider;

  private Provider<IFileInfoDecorator> provideFileInfoDecoratorProvider;

  private Provider<Scheduler> provideFilesDatabaseSchedulerProvider;

  private Provider<ThumbnailCacheManager<FileInfo>> provideThumbnailCacheManagerProvider;

  private Provider<Logger> provideLoggerProvider;

  private Provider<TryCatchExceptionHandler> provideTryCatchExceptionHandlerProvider;

  private Provider<SecureEncryptor> provideSecureEncryptorProvider;

  /**
   * Module instances are final and are handed to the static factory methods below on every call.
   * Accessors that go through a module method instead of a provider field do not keep the result,
   * so each call asks the module again.
   */
  private final NetworkingModule networkingModule;

  private final UtilsModule utilsModule;

  private final ShareLinkModule shareLinkModule;

  private final EncryptionModule encryptionModule;

  private final GalleroModule galleroModule;

  private final ThumbnailsModule thumbnailsModule;

  /**
   * Each inject method passes its target to a matching private helper of the same name pattern.
   * The target must be an already-created object; this component fills its members and does not
   * create it.
   */
  @Override
  public void inject(UploadLocalFilesActivity activity) {
    injectUploadLocalFilesActivity(activity);
  }

  @Override
  public void inject(UploadJob job) {
    injectUploadJob(job);
  }

  @Override
  public void inject(CameraUploadWithFoldersCreationJob job) {
    injectCameraUploadWithFoldersCreationJob(job);
  }

  @Override
  public void inject(SynchronizeEditedFileJob job) {
    injectSynchronizeEditedFileJob(job);
  }

  @Override
  public void inject(RemotePathExtractor extractor) {
    injectRemotePathExtractor(extractor);
  }

  @Override
  public void inject(DownloadJob job) {
    injectDownloadJob(job);
  }

  @Override
  public void inject(AutoUploadToolbarDangerousOperationHandler handler) {
    injectAutoUploadToolbarDangerousOperationHandler(handler);
  }

  @Override
  public void inject(FilesExifInfoProvider provider) {
    injectFilesExifInfoProvider(provider);
  }

  @Override
  public void inject(EvmeLixGridEntityItemView view) {
    injectEvmeLixGridEntityItemView(view);
  }

  @Override
  public void inject(EvmeLixListEntityItemView view) {
    injectEvmeLixListEntityItemView(view);
  }

  @Override
  public void inject(EvmeLixGridDirectoryEntityItemView view) {
    injectEvmeLixGridDirectoryEntityItemView(view);
  }

  @Override
  public void inject(StylizedButton button) {
    injectStylizedButton(button);
  }

  @Override
  public void inject(AccountView view) {
    injectAccountView(view);
  }

  @Override
  public void inject(HelpAndFeedBackView view) {
    injectHelpAndFeedBackView(view);
  }

  @Override
  public void inject(SafeProgressDialog dialog) {
    injectSafeProgressDialog(dialog);
  }

  @Override
  public void inject(FabView view) {
    injectFabView(view);
  }

  @Override
  public void inject(StylizedEditTextDialogView view) {
    injectStylizedEditTextDialogView(view);
  }

  @Override
  public void inject(DeleteFilesAdapter adapter) {
    injectDeleteFilesAdapter(adapter);
  }

  @Override
  public void inject(OverwriteFileDialogWrapper wrapper) {
    injectOverwriteFileDialogWrapper(wrapper);
  }

  @Override
  public void inject(ChoosePasswordOperationDialogWrapper wrapper) {
    injectChoosePasswordOperationDialogWrapper(wrapper);
  }

  @Override
  public void inject(LogOutMessageDialogWrapper wrapper) {
    injectLogOutMessageDialogWrapper(wrapper);
  }

  @Override
  public void inject(LogOutWithCancelingAllJobs jobs) {
    injectLogOutWithCancelingAllJobs(jobs);
  }

  @Override
  public void inject(NewFolderDialogWrapper wrapper) {
    injectNewFolderDialogWrapper(wrapper);
  }

  @Override
  public void inject(NoFreeSpaceMessageDialogWrapper wrapper) {
    injectNoFreeSpaceMessageDialogWrapper(wrapper);
  }

  @Override
  public void inject(RenameDialogWrapper wrapper) {
    injectRenameDialogWrapper(wrapper);
  }

  @Override
  public void inject(UnsupportedFileMessageDialogWrapper wrapper) {
    injectUnsupportedFileMessageDialogWrapper(wrapper);
  }

  @Override
  public void inject(QuickTourFolderView view) {
    injectQuickTourFolderView(view);
  }

  @Override
  public void inject(QuickTourLoadingListener listener) {
    injectQuickTourLoadingListener(listener);
  }

  /**
   * The application object is injected through the same path as activities and views, so members
   * it needs must be reachable from the providers and modules held here.
   */
  @Override
  public void inject(EvmeLixApp app) {
    injectEvmeLixApp(app);
  }

  @Override
  public void inject(ProgressDisplayViewService service) {
    injectProgressDisplayViewService(service);
  }

  @Override
  public void inject(FileObserverService service) {
    injectFileObserverService(service);
  }

  /**
   * ForceLogoutSupportActivity and BaseSpyableActivity have their own inject overloads. Java picks
   * the overload from the static type of the argument, so a subclass passed as its base type gets
   * only the base type's members filled.
   */
  @Override
  public void inject(ForceLogoutSupportActivity activity) {
    injectForceLogoutSupportActivity(activity);
  }

  @Override
  public void inject(BaseSpyableActivity activity) {
    injectBaseSpyableActivity(activity);
  }

  @Override
  public void inject(LoginActivity activity) {
    injectLoginActivity(activity);
  }

  @Override
  public void inject(StartActivity activity) {
    injectStartActivity(activity);
  }

  @Override
  public void inject(WelcomeActivity activity) {
    injectWelcomeActivity(activity);
  }

  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  @Override
  public void inject(DataProtectionActivity activity) {
    injectDataProtectionActivity(activity);
  }

  @Override
  public void inject(FileInfoOpenController controller) {
    injectFileInfoOpenController(controller);
  }

  @Override
  public void inject(DownloadFileManager manager) {
    injectDownloadFileManager(manager);
  }

  @Override
  public void inject(CacheManagerProvider provider) {
    injectCacheManagerProvider(provider);
  }

  @Override
  public void inject(BaseCABController controller) {
    injectBaseCABController(controller);
  }

  @Override
  public void inject(LogOut out) {
    injectLogOut(out);
  }

  @Override
  public void inject(WebViewActivity activity) {
    injectWebViewActivity(activity);
  }

  @Override
  public void inject(ExifInfoView view) {
    injectExifInfoView(view);
  }

  @Override
  public void inject(DownloadActivity activity) {
    injectDownloadActivity(activity);
  }

  @Override
  public void inject(BootUpReceiver receiver) {
    injectBootUpReceiver(receiver);
  }

  /**
   * Accessors that read a provider field return whatever that provider yields; callers should not
   * assume a new instance per call unless the provider guarantees it.
   */
  @Override
  public ChromecastModel chromecastModel() {
    return provideChromecastModelProvider.get();
  }

  /**
   * Both this accessor and encryptedRemoteFileManager() take their input from
   * encryptedRemoteFileManager2(), so the two results are built on the same source of that input.
   * They still go through different module methods and are not the same object in general.
   */
  @Override
  public EncryptionUtils encryptionUtils() {
    return EncryptionModule_ProvideEncryptionUtilsFactory.provideEncryptionUtils(encryptionModule, encryptedRemoteFileManager2());
  }

  /**
   * Returned as the IRemoteFileManager interface; the module method decides which implementation
   * is used. It is rebuilt through the module on every call rather than read from a provider
   * field.
   */
  @Override
  public IRemoteFileManager encryptedRemoteFileManager() {
    return EncryptionModule_ProvideEncryptedIRemoteFileManagerFactory.provideEncryptedIRemoteFileManager(encryptionModule, encryptedRemoteFileManager2());
  }

  /**
   * A new DefaultOrEncryptedGetFileGatewayFactory is created on each call. It combines the default
   * gateway factory, obtained fresh from the networking module, with the encrypted one taken from
   * its provider field, so the encrypted part may be shared across calls while the wrapper never
   * is.
   */
  @Override
  public DefaultOrEncryptedGetFileGatewayFactory defaultOrEncryptedGetFileGatewayFactory() {
    return DefaultOrEncryptedGetFileGatewayFactory_Factory.newInstance(NetworkingModule_ProvideDefaultGetFileGatewayFactoryFactory.provideDefaultGetFileGatewayFactory(networkingModule), encryptedGetFileGatewayFactoryProvider.get());
  }

  @Override
  public Repository<RemoteTargetOperationsParams> remoteTargetOperationsParamsRepository() {
    return provideRemoteTargetOperationsParamsRepositoryProvider.get();
  }

  /**
   * The exoplayer Cache comes from a provider field; if that provider hands out one instance, all
   * players using this accessor share the same cache.
   */
  @Override
  public Cache exoPlayerCache() {
    return provideCacheProvider.get();
  }

  /**
   * Built on each call from the gallero module and context(), with no provider field holding the
   * result, so two calls can yield distinct DocumentNameProvider objects.
   */
  @Override
  public DocumentNameProvider documentNameProvider() {
    return GalleroModule_ProvideDocumentNameProviderFactory.provideDocumentNameProvider(galleroModule, context());
  }

  @Override
  public GalleroCameraComponent galleroCameraComponent() {
    return provideGalleroCameraComponentProvider.get();
  }

  @Override
  public GalleroCropComponent galleroCropComponent() {
    return provideGalleroCropComponentProvider.get();
  }

  @Override
  public GalleroGalleryComponent galleroGalleryComponent() {
    return provideGalleroGalleryComponentProvider.get();
  }

  @Override
  public GalleroRepositoryFacade galleroRepositoryFacade() {
    return provideGalleroRepositoryFacadeProvider.get();
  }

  @Override
  public GalleroOcrComponent galleroOcrComponent() {
    return provideGalleroOcrComponentProvider.get();
  }

  @Override
  public GalleroImageSaveComponent galleroImageSaveComponent() {
    return provideGalleroImageSaveComponentProvider.get();
  }

  @Override
  public GalleroUploadTargetProvider galleroUploadTargetProvider() {
    return provideGalleroUploadTargetProvider.get();
  }

  /**
   * Each call creates a new pager adapter with the constructor, while the GalleroRepositoryFacade
   * it receives comes from the same provider that galleroRepositoryFacade() reads. Adapters and
   * the facade accessor therefore see whatever sharing that provider gives.
   */
  @Override
  public GalleroGalleryPagerAdapter picturesViewPagerAdapter() {
    return new GalleroGalleryPagerAdapter(provideGalleroRepositoryFacadeProvider.get());
  }

  /**
   * Read from its provider field, like the other gallero components above, rather than being
   * rebuilt through the gallero module.
   */
  @Override
  public GalleroController galleroController() {
    return provideGalleroControllerProvider.get();
  }

  @Override
  public SearchHistoryModel searchHistoryModel() {
    return provideSearchHistoryModelProvider.get();
  }

  @Override
  public RemoteFileInfoRepository remoteFileInfoRepository() {
    return provideRemoteFileInfoRepositoryProvider.get();
  }

  /**
   * The repository is built on each call from the share link module, but the DAO it wraps comes
   * from a provider field, so repositories from separate calls may work on the same DAO.
   */
  @Override
  public ShareLinkEntityRepository shareLinkEntityRepository() {
    return ShareLinkModule_ProvideShareLinkEntityRepositoryFactory.provideShareLinkEntityRepository(shareLinkModule, provideShareLinkDatabaseEntityDaoProvider.get());
  }

  @Override
  public PidRepository pidRepository() {
    return providePidRepositoryProvider.get();
  }

  @Override
  public AuthorizationSettings authorizationSettings() {
    return provideAuthorizationSettingsProvider.get();
  }

  @Override
  public OAuthPreferenceManager oAuthPreferenceManager() {
    return provideOAuthPreferenceManagerProvider.get();
  }

  /**
   * The default ApiClientWrapper and its parameters come from separate provider fields; nothing
   * here ties a returned wrapper to a particular ApiClientWrapperParameters object.
   */
  @Override
  public ApiClientWrapper defaultApiClientWrapper() {
    return provideDefaultApiClientWrapperProvider.get();
  }

  @Override
  public ApiClientWrapperParameters apiClientWrapperParameters() {
    return provideApiClientWrapperParametersProvider.get();
  }

  /**
   * Built through the networking module with context() on every call; no provider field holds the
   * Availability result.
   */
  @Override
  public Availability networkAvailability() {
    return NetworkingModule_ProvideNetworkAvailabilityFactory.provideNetworkAvailability(networkingModule, context());
  }

  /**
   * Same module call that defaultOrEncryptedGetFileGatewayFactory() makes for its default part, so
   * both follow the networking module's rule for new or shared instances.
   */
  @Override
  public GetFileGatewayFactory defaultGetFileGatewayFactory() {
    return NetworkingModule_ProvideDefaultGetFileGatewayFactoryFactory.provideDefaultGetFileGatewayFactory(networkingModule);
  }

  @Override
  public CameraUploadValidator cameraUploadValidator() {
    return cameraUploadValidatorProvider.get();
  }

  @Override
  public MobileLocalImagesUploader mobileLocalImagesUploader() {
    return mobileLocalImagesUploaderProvider.get();
  }

  @Override
  public EvmelixPathProvider evmelixPathProvider() {
    // Built through the utils module with context() on every call rather than held in a provider
    // field.
    return UtilsModule_ProvideEvmeLixPathProviderFactory.provideEvmeLixPathProvider(utilsModule, context());
  }

  @Override
  public TryCatchExceptionHandler tryCatchExceptionHandler() {
    return provideTryCatchExceptionHandlerProvider.get();
  }

  @Override
  public EvmelixPathUtils evmelixPathUtils() {
    // The utils module receives the object from evmelixPathUtilsImpl() and returns it as
    // EvmelixPathUtils; a new call repeats both steps.
    return UtilsModule_ProvideEvmelixPathUtilsFactory.provideEvmelixPathUtils(utilsModule, evmelixPathUtilsImpl());
  }

  @Override
  public Logger logger() {
    return provideLoggerProvider.get();
  }

  @Override
  public EntityCacheCleaner<FileInfo> entityCacheCleaner() {
    // The cleaner is built on each call through the thumbnails module, but the
    // ThumbnailCacheManager it wraps comes from a provider field, so cleaners from separate calls
    // may act on the same cache manager.
    return ThumbnailsModule_ProvideEntityCacheCleanerFactory.provideEntityCacheCleaner(thumbnailsModule, provideThumbnailCacheManagerProvider.get());
  }

  /**
   * The Scheduler for the files database comes from a provider field; work that must run in order
   * on one scheduler relies on that provider returning the same Scheduler each time.
   */
  @Override
  public Scheduler filesDatabaseScheduler() {
    return provideFilesDatabaseSchedulerProvider.get();
  }

  @Override
  public IFileInfoDecorator fileInfoDecorator() {
    return provideFileInfoDecoratorProvider.get();
  }

  @Override
  public SecureEncryptor secureEncryptor() {
    // The SecureEncryptor is read from its provider field on every call, like the other accessors
    // that use provider fields.
    return provideSecureEncryptorProvider.get();
  }

}
