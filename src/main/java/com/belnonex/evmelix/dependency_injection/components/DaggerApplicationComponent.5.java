package com.belnonex.evmelix.dependency_injection.components;

import com.syvera.automatic_backup.AutomaticBackupToggle;
import com.syvera.automatic_backup.tasks_service.AutomaticBackupParamsRepository;
import com.syvera.automatic_backup.tasks_service.AutomaticBackupScheduler;
import com.syvera.available_backups.AvailableBackupsModel;
import com.syvera.backup_details.BackupDetailsModel;
import com.syvera.backup_preview.BackupPreviewLoader;
import com.syvera.backup_settings.BackupSettingsModel;
import com.syvera.backup_settings.BackupSettingsProvider;
import com.syvera.general.AccountSpaceLoader;
import com.syvera.general.cache.available.backups.base.AvailableBackupsRepository;
import com.syvera.general.cache.backup.preview.base.BackupPreviewRepository;
import com.syvera.general.permissions.PermissionsManager;
import com.syvera.general.validators.backup_validator.BackupCreationValidator;
import com.belnonex.evmelix.api.bll.user.UserMeGateway;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.backup.general.AccountSpaceLoaderImpl;
import com.belnonex.evmelix.backup.general.AccountSpaceLoaderImpl_Factory;
import com.belnonex.evmelix.backup.general.validators.backup_validator.BackupCreationValidatorFactory;
import com.belnonex.evmelix.bll.clipboard.message_factory.ClipboardOperationMessageFactory;
import com.belnonex.evmelix.bll.clipboard.message_factory.CopyClipboardOperationMessageFactory;
import com.belnonex.evmelix.bll.clipboard.message_factory.DeleteClipboardOperationMessageFactory;
import com.belnonex.evmelix.bll.clipboard.message_factory.MoveClipboardOperationMessageFactory;
import com.belnonex.evmelix.bll.resource_provider.StringResourceProvider;
import com.belnonex.evmelix.bll.resource_provider.StringResourceProviderImpl;
import com.belnonex.evmelix.core.api.bll.share.create_directory.CreateShareGatewayFactory;
import com.belnonex.evmelix.core.api.bll.share.read.GetShareGatewayFactory;
import com.belnonex.evmelix.core.api.bll.share.read.GetSharesGatewayFactory;
import com.belnonex.evmelix.core.api.bll.sharelink.create.CreateShareLinkGatewayFactory;
import com.belnonex.evmelix.core.api.bll.sharelink.read.GetShareLinkGatewayFactory;
import com.belnonex.evmelix.core.api.bll.sharelink.read.GetShareLinksGatewayFactory;
import com.belnonex.evmelix.core.api.dal.User;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.core.manager.interfaces.IRemoteFileManager;
import com.belnonex.evmelix.core.manager.interfaces.sharelink.IShareLinksManager;
import com.belnonex.evmelix.core.provider.interfaces.PathProvider;
import com.belnonex.evmelix.core.repository.PidRepository;
import com.belnonex.evmelix.core.utils.availability.Availability;
import com.belnonex.evmelix.core.utils.availability.RxAvailability;
import com.belnonex.evmelix.db.room.cache.UserRootFolderDatabaseManager;
import com.belnonex.evmelix.dependency_injection.modules.AnalitycsModule;
import com.belnonex.evmelix.dependency_injection.modules.AnalitycsModule_ProvideErrorTrackerFactory;
import com.belnonex.evmelix.dependency_injection.modules.ApplicationModule;
import com.belnonex.evmelix.dependency_injection.modules.ApplicationModule_ProvideRemotePermissionManagerFactory;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule_ProvideAccountSpaceLoaderFactory;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule_ProvideAutomaticBackupToggleFactory;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule_ProvideAvailableBackupsModelFactory;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule_ProvideBackupCalculatorFactory;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule_ProvideBackupCreationValidatorFactory;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule_ProvideBackupDetailsModelFactory;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule_ProvideBackupPreviewLoaderFactory;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule_ProvideBackupPreviewRepositoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule_ProvideBackupSettingsModelFactory;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule_ProvideManualBackupNameFactory;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule_ProvidePermissionsManagerFactory;
import com.belnonex.evmelix.dependency_injection.modules.ClipboardModule;
import com.belnonex.evmelix.dependency_injection.modules.ClipboardModule_ProvideCopyClipboardOperationMessageFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.ClipboardModule_ProvideDeleteClipboardOperationMessageFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.ClipboardModule_ProvideFileInfoCollectionOperationsFactory;
import com.belnonex.evmelix.dependency_injection.modules.ClipboardModule_ProvideMoveClipboardOperationMessageFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.ClipboardModule_ProvideRemotePickerChooserModelFactory;
import com.belnonex.evmelix.dependency_injection.modules.EncryptionModule;
import com.belnonex.evmelix.dependency_injection.modules.EncryptionModule_ProvideEncryptionKeyImportModelFactory;
import com.belnonex.evmelix.dependency_injection.modules.EncryptionModule_ProvideEncryptionKeyModelFactory;
import com.belnonex.evmelix.dependency_injection.modules.EncryptionModule_ProvideEncryptionKeyPresenterFactory;
import com.belnonex.evmelix.dependency_injection.modules.EncryptionModule_ProvideEncryptionRxAvailabilityFactory;
import com.belnonex.evmelix.dependency_injection.modules.NetworkingModule;
import com.belnonex.evmelix.dependency_injection.modules.NetworkingModule_ProvideUserUserMeGatewayFactory;
import com.belnonex.evmelix.dependency_injection.modules.RemoteFilesScreenModule;
import com.belnonex.evmelix.dependency_injection.modules.RemoteFilesScreenModule_ProvideDefaultIRemoteFileManagerFactory;
import com.belnonex.evmelix.dependency_injection.modules.ShareLinkModule;
import com.belnonex.evmelix.dependency_injection.modules.ShareLinkModule_ProvideCreateShareGatewayFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.ShareLinkModule_ProvideCreateShareLinkGatewayFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.ShareLinkModule_ProvideGetShareGatewayFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.ShareLinkModule_ProvideGetShareLinkGatewayFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.ShareLinkModule_ProvideGetShareLinksGatewayFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.ShareLinkModule_ProvideGetSharesGatewayFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.ShareLinkModule_ProvideIShareLinksManagerFactory;
import com.belnonex.evmelix.dependency_injection.modules.TeamFolderModule;
import com.belnonex.evmelix.dependency_injection.modules.TeamFolderModule_ProvideTeamfolderAvailabilityFactory;
import com.belnonex.evmelix.dependency_injection.modules.UtilsModule;
import com.belnonex.evmelix.dependency_injection.modules.UtilsModule_ProvidePathProviderFactory;
import com.belnonex.evmelix.dependency_injection.modules.UtilsModule_ProvideStringResourceProviderFactory;
import com.belnonex.evmelix.encryption.encryption_key.EncryptionKey;
import com.belnonex.evmelix.encryption.encryption_key.EncryptionKeyModel;
import com.belnonex.evmelix.encryption.encryption_key.EncryptionKeyPresenter;
import com.belnonex.evmelix.encryption.encryption_key.views.import_view.EncryptionKeyImport;
import com.belnonex.evmelix.encryption.encryption_key.views.import_view.EncryptionKeyImportComponent;
import com.belnonex.evmelix.encryption.encryption_key.views.import_view.UserRoleTextMapper;
import com.belnonex.evmelix.encryption.predicate.EncryptedRemoteFilePathPredicate;
import com.belnonex.evmelix.manager.EncryptionManager;
import com.belnonex.evmelix.manager.FileCacheStructureFactory;
import com.belnonex.evmelix.manager.permission.RemotePermissionManager;
import com.belnonex.evmelix.manager.permission.TeamfolderAvailability;
import com.belnonex.evmelix.manager.sharelink.ShareLinksManager;
import com.belnonex.evmelix.repository.RemoteFileInfoRepository;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.tracking.error_tracker.AppCenterWrapper;
import com.belnonex.evmelix.tracking.error_tracker.ErrorTracker;
import com.belnonex.evmelix.views.entity_view.screen.chooser.ClipboardChooserModel;
import com.belnonex.evmelix.views.entity_view.screen.chooser.ClipboardChooserModel_Factory;
import com.belnonex.evmelix.views.entity_view.screen.chooser.RemotePickerChooser;

import javax.inject.Provider;

/**
 * Object graph for application-wide dependencies. Each private method builds a fresh instance on
 * every call, so two callers of the same method never share an object unless it comes from one of
 * the Provider fields, which hand out whatever instance their own binding yields.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {

  /**
   * Provider fields hold bindings that are not rebuilt by a private method here; they must be
   * assigned before any method that calls get() on them runs, or that call fails with a
   * NullPointerException.
   */
  private Provider<AppCenterWrapper> appCenterWrapperProvider;
  private Provider<BackupSettingsProvider> provideBackupSettingsProvider;
  private Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;
  private Provider<AutomaticBackupParamsRepository>
      provideAutomaticBackupParamsRepositoryProvider;
  private Provider<AutomaticBackupScheduler> provideAutomaticBackupSchedulerProvider;
  private Provider<Logger> provideLoggerProvider;
  private Provider<AvailableBackupsRepository> provideAvailableBackupsRepositoryProvider;
  private Provider<EncryptionKeyImportComponent> encryptionKeyImportComponentProvider;
  private Provider<EncryptionManager> encryptionManagerProvider;

  private Provider<ApiClientWrapper> provideDefaultApiClientWrapperProvider;
  private Provider<FileCacheStructureFactory> fileCacheStructureFactoryProvider;
  private Provider<RemoteFileInfoRepository> provideRemoteFileInfoRepositoryProvider;
  private Provider<PidRepository> providePidRepositoryProvider;
  private Provider<IFileInfoDecorator> provideFileInfoDecoratorProvider;

  /**
   * Module instances are final and passed to every module-backed factory call below, so the
   * module's provide method, not this class, decides what object is returned for each binding.
   */
  private final BackupModule backupModule;
  private final ApplicationModule applicationModule;
  private final NetworkingModule networkingModule;
  private final UtilsModule utilsModule;
  private final AnalitycsModule analitycsModule;
  private final ClipboardModule clipboardModule;
  private final TeamFolderModule teamFolderModule;
  private final RemoteFilesScreenModule remoteFilesScreenModule;
  private final ShareLinkModule shareLinkModule;
  private final EncryptionModule encryptionModule;

  /**
   * backupDetailsModelFactory() is not defined in the methods here; it must come from elsewhere in
   * this class.
   */
  private BackupDetailsModel backupDetailsModel() {
    return BackupModule_ProvideBackupDetailsModelFactory.provideBackupDetailsModel(backupModule,
        backupDetailsModelFactory());
  }

  /**
   * A new repository is made per call, so cached preview state inside it is not shared between
   * separate callers of this method.
   */
  private BackupPreviewRepository backupPreviewRepository() {
    return BackupModule_ProvideBackupPreviewRepositoryFactory
        .provideBackupPreviewRepository(backupModule, backupSdkModel());
  }

  private PermissionsManager permissionsManager() {
    return BackupModule_ProvidePermissionsManagerFactory
        .providePermissionsManager(backupModule, context());
  }

  /**
   * Builds a new repository and a new permissions manager on every call; any state held in them is
   * private to this loader.
   */
  private BackupPreviewLoader backupPreviewLoader() {
    return BackupModule_ProvideBackupPreviewLoaderFactory.provideBackupPreviewLoader(backupModule,
        backupPreviewRepository(), networkConnectionManager(), permissionsManager());
  }

  private PathProvider pathProvider() {
    return UtilsModule_ProvidePathProviderFactory.providePathProvider(utilsModule,
        evmelixPathProvider());
  }

  /**
   * Uses the shared ApiClientWrapper binding, so account space requests go through the same client
   * as the other gateways in this component.
   */
  private AccountSpaceLoaderImpl accountSpaceLoaderImpl() {
    return AccountSpaceLoaderImpl_Factory
        .newInstance(context(), provideDefaultApiClientWrapperProvider.get(), pathProvider());
  }

  private AccountSpaceLoader accountSpaceLoader() {
    return BackupModule_ProvideAccountSpaceLoaderFactory
        .provideAccountSpaceLoader(backupModule, accountSpaceLoaderImpl());
  }

  /**
   * Constructor argument order matters: account space, device space, battery level, network state,
   * then the calculator; the five checks the validator combines come from these sources.
   */
  private BackupCreationValidatorFactory backupCreationValidatorFactory() {
    return new BackupCreationValidatorFactory(accountSpaceLoader(), deviceSpaceLoader(),
        batteryLevelProvider(), networkConnectionManager(),
        BackupModule_ProvideBackupCalculatorFactory.provideBackupCalculator(backupModule));
  }

  private BackupCreationValidator backupCreationValidator() {
    return BackupModule_ProvideBackupCreationValidatorFactory
        .provideBackupCreationValidator(backupModule, backupCreationValidatorFactory());
  }

  /**
   * Scheduler and params repository both come from Provider fields, so whether toggles share them
   * depends on those bindings, not on this method.
   */
  private AutomaticBackupToggle automaticBackupToggle() {
    return BackupModule_ProvideAutomaticBackupToggleFactory.provideAutomaticBackupToggle(
        backupModule, provideAutomaticBackupSchedulerProvider.get(),
        provideAutomaticBackupParamsRepositoryProvider.get());
  }

  /**
   * Expands into a full subgraph each time: a new preview loader, validator and toggle are created
   * per call, together with their own repositories and permission managers.
   */
  private BackupSettingsModel backupSettingsModel() {
    return BackupModule_ProvideBackupSettingsModelFactory.provideBackupSettingsModel(backupModule,
        backupSdkModel(),
        backupPreviewLoader(), backupCreationValidator(), automaticBackupToggle(),
        provideBackupSettingsProvider.get());
  }

  /**
   * The manual backup name is a plain String computed from the preference settings at call time,
   * so it reflects the settings when this method runs, not when the component was built.
   */
  private String namedString() {
    return BackupModule_ProvideManualBackupNameFactory.provideManualBackupName(backupModule,
        preferenceSettingsManagerProvider.get());
  }

  /**
   * The model gets a new backup SDK model reference but the shared available-backups repository
   * from its Provider field.
   */
  private AvailableBackupsModel availableBackupsModel() {
    return BackupModule_ProvideAvailableBackupsModelFactory.provideAvailableBackupsModel(
        backupModule, backupSdkModel(), provideAvailableBackupsRepositoryProvider.get());
  }

  /**
   * Error tracking is routed through the AppCenterWrapper binding supplied by the Provider field.
   */
  private ErrorTracker errorTracker() {
    return AnalitycsModule_ProvideErrorTrackerFactory.provideErrorTracker(analitycsModule,
        appCenterWrapperProvider.get());
  }

  /**
   * Combines the cache structure factory and the remote file info repository; both come from
   * Provider fields and may be shared with other users of those bindings.
   */
  private UserRootFolderDatabaseManager userRootFolderDatabaseManager() {
    return new UserRootFolderDatabaseManager(fileCacheStructureFactoryProvider.get(),
        provideRemoteFileInfoRepositoryProvider.get());
  }

  /**
   * The remote permission manager depends on path, API client, pid and preference settings; a new
   * one is built per call, so teamfolderAvailability() and clipboardChooserModel() end up with two
   * separate instances.
   */
  private RemotePermissionManager remotePermissionManager() {
    return ApplicationModule_ProvideRemotePermissionManagerFactory
        .provideRemotePermissionManager(applicationModule,
            evmelixPathProvider(), provideDefaultApiClientWrapperProvider.get(),
            providePidRepositoryProvider.get(), preferenceSettingsManagerProvider.get());
  }

  /**
   * Concrete availability built around a fresh permission manager; teamfolderAvailability()
   * exposes it through the Availability interface via the module.
   */
  private TeamfolderAvailability teamfolderAvailability2() {
    return new TeamfolderAvailability(remotePermissionManager());
  }

  private Availability teamfolderAvailability() {
    return TeamFolderModule_ProvideTeamfolderAvailabilityFactory
        .provideTeamfolderAvailability(teamFolderModule, teamfolderAvailability2());
  }

  /**
   * The chooser model receives the availability check and a permission manager, and each is built
   * separately, so the manager inside the availability is a different object from the one passed
   * directly.
   */
  private ClipboardChooserModel clipboardChooserModel() {
    return ClipboardChooserModel_Factory
        .newInstance(teamfolderAvailability(), remotePermissionManager());
  }

  private RemotePickerChooser.Model model() {
    return ClipboardModule_ProvideRemotePickerChooserModelFactory
        .provideRemotePickerChooserModel(clipboardModule, clipboardChooserModel());
  }

  /**
   * Pairs the shared API client and pid repository; every call returns a new file manager.
   */
  private IRemoteFileManager defaultIRemoteFileManager() {
    return RemoteFilesScreenModule_ProvideDefaultIRemoteFileManagerFactory
        .provideDefaultIRemoteFileManager(remoteFilesScreenModule,
            provideDefaultApiClientWrapperProvider.get(), providePidRepositoryProvider.get());
  }

  /**
   * The predicate uses the shared file info decorator together with evmelixPathUtils() to judge
   * remote paths.
   */
  private EncryptedRemoteFilePathPredicate encryptedRemoteFilePathPredicate() {
    return new EncryptedRemoteFilePathPredicate(provideFileInfoDecoratorProvider.get(),
        evmelixPathUtils());
  }

  private StringResourceProviderImpl stringResourceProviderImpl() {
    return new StringResourceProviderImpl(context());
  }

  /**
   * Exposes the Context-based implementation through the StringResourceProvider interface, so the
   * message factories below see only the interface.
   */
  private StringResourceProvider stringResourceProvider() {
    return UtilsModule_ProvideStringResourceProviderFactory.provideStringResourceProvider(
        utilsModule, stringResourceProviderImpl());
  }

  /**
   * The copy, delete and move message factories take the same three arguments in the same order:
   * strings, file info decorator, collection operations. Each one gets its own string provider and
   * collection operations instance.
   */
  private CopyClipboardOperationMessageFactory copyClipboardOperationMessageFactory() {
    return new CopyClipboardOperationMessageFactory(stringResourceProvider(),
        provideFileInfoDecoratorProvider.get(), ClipboardModule_ProvideFileInfoCollectionOperationsFactory
        .provideFileInfoCollectionOperations(clipboardModule));
  }

  /**
   * Wraps the concrete copy factory as the generic ClipboardOperationMessageFactory; the delete
   * and move methods below follow the same pattern.
   */
  private ClipboardOperationMessageFactory copyOperationClipboardOperationMessageFactory() {
    return ClipboardModule_ProvideCopyClipboardOperationMessageFactoryFactory
        .provideCopyClipboardOperationMessageFactory(clipboardModule,
            copyClipboardOperationMessageFactory());
  }

  private DeleteClipboardOperationMessageFactory deleteClipboardOperationMessageFactory() {
    return new DeleteClipboardOperationMessageFactory(stringResourceProvider(),
        provideFileInfoDecoratorProvider.get(), ClipboardModule_ProvideFileInfoCollectionOperationsFactory
        .provideFileInfoCollectionOperations(clipboardModule));
  }

  private ClipboardOperationMessageFactory deleteOperationClipboardOperationMessageFactory() {
    return ClipboardModule_ProvideDeleteClipboardOperationMessageFactoryFactory
        .provideDeleteClipboardOperationMessageFactory(clipboardModule,
            deleteClipboardOperationMessageFactory());
  }

  private MoveClipboardOperationMessageFactory moveClipboardOperationMessageFactory() {
    return new MoveClipboardOperationMessageFactory(stringResourceProvider(),
        provideFileInfoDecoratorProvider.get(), ClipboardModule_ProvideFileInfoCollectionOperationsFactory
        .provideFileInfoCollectionOperations(clipboardModule));
  }

  private ClipboardOperationMessageFactory moveOperationClipboardOperationMessageFactory() {
    return ClipboardModule_ProvideMoveClipboardOperationMessageFactoryFactory
        .provideMoveClipboardOperationMessageFactory(clipboardModule,
            moveClipboardOperationMessageFactory());
  }

  /**
   * All six share gateway factories take only the shared API client, so they reach the server
   * through one client configuration.
   */
  private CreateShareGatewayFactory createShareGatewayFactory() {
    return ShareLinkModule_ProvideCreateShareGatewayFactoryFactory
        .provideCreateShareGatewayFactory(shareLinkModule, provideDefaultApiClientWrapperProvider.get());
  }

  private CreateShareLinkGatewayFactory createShareLinkGatewayFactory() {
    return ShareLinkModule_ProvideCreateShareLinkGatewayFactoryFactory
        .provideCreateShareLinkGatewayFactory(shareLinkModule, provideDefaultApiClientWrapperProvider.get());
  }

  private GetSharesGatewayFactory getSharesGatewayFactory() {
    return ShareLinkModule_ProvideGetSharesGatewayFactoryFactory
        .provideGetSharesGatewayFactory(shareLinkModule, provideDefaultApiClientWrapperProvider.get());
  }

  private GetShareLinksGatewayFactory getShareLinksGatewayFactory() {
    return ShareLinkModule_ProvideGetShareLinksGatewayFactoryFactory
        .provideGetShareLinksGatewayFactory(shareLinkModule, provideDefaultApiClientWrapperProvider.get());
  }

  private GetShareGatewayFactory getShareGatewayFactory() {
    return ShareLinkModule_ProvideGetShareGatewayFactoryFactory
        .provideGetShareGatewayFactory(shareLinkModule, provideDefaultApiClientWrapperProvider.get());
  }

  private GetShareLinkGatewayFactory getShareLinkGatewayFactory() {
    return ShareLinkModule_ProvideGetShareLinkGatewayFactoryFactory
        .provideGetShareLinkGatewayFactory(shareLinkModule, provideDefaultApiClientWrapperProvider.get());
  }

  /**
   * The share links manager needs six gateway factories in this exact order: create share, create
   * link, get shares, get links, get share, get link. Swapping two of the same shape would still
   * compile if their types matched, so the order must be kept.
   */
  private ShareLinksManager shareLinksManager() {
    return new ShareLinksManager(shareLinkEntityRepository(), createShareGatewayFactory(),
        createShareLinkGatewayFactory(), getSharesGatewayFactory(), getShareLinksGatewayFactory(),
        getShareGatewayFactory(), getShareLinkGatewayFactory(), entityCacheCleaner(), provideLoggerProvider.get());
  }

  private IShareLinksManager iShareLinksManager() {
    return ShareLinkModule_ProvideIShareLinksManagerFactory
        .provideIShareLinksManager(shareLinkModule, shareLinksManager());
  }

  /**
   * The gateway is typed to User, so calls through it return the User entity.
   */
  private UserMeGateway<User> userMeGatewayOfUser() {
    return NetworkingModule_ProvideUserUserMeGatewayFactory
        .provideUserUserMeGateway(networkingModule, provideDefaultApiClientWrapperProvider.get());
  }

  /**
   * The encryption availability check needs both a Context and the API client.
   */
  private RxAvailability encryptionRxAvailability() {
    return EncryptionModule_ProvideEncryptionRxAvailabilityFactory
        .provideEncryptionRxAvailability(encryptionModule, context(),
            provideDefaultApiClientWrapperProvider.get());
  }

  /**
   * Combines the shared encryption manager, a new user gateway and a new availability check.
   */
  private EncryptionKeyModel encryptionKeyModel() {
    return new EncryptionKeyModel(encryptionManagerProvider.get(), userMeGatewayOfUser(),
        encryptionRxAvailability());
  }

  private EncryptionKey.Model model2() {
    return EncryptionModule_ProvideEncryptionKeyModelFactory
        .provideEncryptionKeyModel(encryptionModule, encryptionKeyModel());
  }

  /**
   * The presenter wraps the module-provided model rather than the concrete EncryptionKeyModel
   * directly.
   */
  private EncryptionKeyPresenter encryptionKeyPresenter() {
    return new EncryptionKeyPresenter(model2());
  }

  private EncryptionKey.Presenter presenter() {
    return EncryptionModule_ProvideEncryptionKeyPresenterFactory
        .provideEncryptionKeyPresenter(encryptionModule, encryptionKeyPresenter());
  }

  private UserRoleTextMapper userRoleTextMapper() {
    return new UserRoleTextMapper(context());
  }

  /**
   * The import model comes from the EncryptionKeyImportComponent binding, not from anything built
   * in this class.
   */
  private EncryptionKeyImport.Model model3() {
    return EncryptionModule_ProvideEncryptionKeyImportModelFactory
        .provideEncryptionKeyImportModel(encryptionModule,
            encryptionKeyImportComponentProvider.get());
  }

}
