package com.belnonex.evmelix.dependency_injection.components;

import com.sellalin.zuzik.itemsview.recyclerview.adapter.DataSource;
import com.sellalin.zuzik.itemsview.recyclerview.adapter.PagedDataSource;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationViewFactory;
import com.belnonex.evmelix.activity.MainActivityScreensNavigationViewWrapper;
import com.belnonex.evmelix.activity.MainActivityScreensNavigationViewWrapper_MembersInjector;
import com.belnonex.evmelix.activity.filebrowser.RemoteTargetOperationsActivity;
import com.belnonex.evmelix.activity.filebrowser.RemoteTargetOperationsActivity_MembersInjector;
import com.belnonex.evmelix.activity.filebrowser.RemoteTargetOperationsParams;
import com.belnonex.evmelix.activity.filebrowser.clipboard_source.RemoteFilesSourceStrategy;
import com.belnonex.evmelix.activity.filebrowser.clipboard_source.TeamfolderFilesSourceStrategy;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.base.ForceLogoutSupportActivity_MembersInjector;
import com.belnonex.evmelix.base.spyableactivity.BaseSpyableActivity_MembersInjector;
import com.belnonex.evmelix.bll.transformer.ExternalApplicationUriParser;
import com.belnonex.evmelix.bll.transformer.ExternalApplicationUriParser_MembersInjector;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.dal.userinfo.IUserSpaceInfoLoader;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.notification.DisplayNotificationActionFactory;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityViewComponentBuilder;
import com.belnonex.evmelix.core.views.navigationpanel.interfaces.NavigationPanelItemsFactory;
import com.belnonex.evmelix.dependency_injection.factories.FavoriteFilesViewAssistedFactory;
import com.belnonex.evmelix.dependency_injection.factories.SharedFilesViewAssistedFactory;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule_ProvideBackupAvailabilityFactory;
import com.belnonex.evmelix.dependency_injection.modules.LocalFilesModule;
import com.belnonex.evmelix.dependency_injection.modules.LocalFilesModule_ProvideILocalFileManagerFactory;
import com.belnonex.evmelix.dependency_injection.modules.UploadModule;
import com.belnonex.evmelix.dependency_injection.modules.UploadModule_ProvideUploadProviderFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.UtilsModule;
import com.belnonex.evmelix.dependency_injection.modules.UtilsModule_ProviderApplicationNameProviderFactory;
import com.belnonex.evmelix.entity_view.entity_gateway.local.LocalFilesGatewayFactory;
import com.belnonex.evmelix.entity_view.entity_gateway.local.LocalFilesGatewayFactory_MembersInjector;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.loading.upload.loading_model.FilesLoadingModel;
import com.belnonex.evmelix.manager.EncryptionManager;
import com.belnonex.evmelix.migration.model.MigrationModel;
import com.belnonex.evmelix.migration.model.MigrationReceiver;
import com.belnonex.evmelix.migration.model.MigrationReceiver_MembersInjector;
import com.belnonex.evmelix.repository.Repository;
import com.belnonex.evmelix.search.presentation.SearchActivityScreensNavigationViewWrapper;
import com.belnonex.evmelix.search.presentation.SearchActivityScreensNavigationViewWrapper_MembersInjector;
import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.cached_provider.QuickTourCleaner;
import com.belnonex.evmelix.views.entity_view.placeholder_view_factory.EvmeLixPublicFilesViewPlaceholderFactory;
import com.belnonex.evmelix.views.entity_view.placeholder_view_factory.EvmeLixPublicFilesViewPlaceholderFactory_MembersInjector;
import com.belnonex.evmelix.views.entity_view.placeholder_view_factory.EvmeLixRemoteFilesViewPlaceholderFactory;
import com.belnonex.evmelix.views.entity_view.placeholder_view_factory.EvmeLixRemoteFilesViewPlaceholderFactory_MembersInjector;
import com.belnonex.evmelix.views.entity_view.screen.public_files.PublicFilesViewFactory;
import com.belnonex.evmelix.views.entity_view.screen.public_files.PublicFilesViewFactory_MembersInjector;
import com.belnonex.evmelix.views.entity_view.screen.remote.RemoteFilesViewFactory;
import com.belnonex.evmelix.views.entity_view.screen.remote.RemoteFilesViewFactory_MembersInjector;
import com.belnonex.evmelix.views.entity_view.screen.remote_picker.RemotePickerFilesViewFactory;
import com.belnonex.evmelix.views.entity_view.screen.remote_picker.RemotePickerFilesViewFactory_MembersInjector;
import com.belnonex.evmelix.views.navigationpanel.NavigationPanelBackupView;
import com.belnonex.evmelix.views.navigationpanel.NavigationPanelBackupView_MembersInjector;
import com.belnonex.evmelix.views.navigationpanel.NavigationPanelView;
import com.belnonex.evmelix.views.navigationpanel.NavigationPanelView_MembersInjector;
import com.belnonex.evmelix.views.navigationpanel.QuotaView;
import com.belnonex.evmelix.views.navigationpanel.QuotaView_MembersInjector;
import com.belnonex.evmelix.views.navigationpanel.UploadNavigationPanelItemView;
import com.belnonex.evmelix.views.navigationpanel.UploadNavigationPanelItemView_MembersInjector;
import dagger.internal.DoubleCheck;

import java.util.List;

import javax.inject.Provider;

/**
 * Wires the application's dependencies into activities, views and view factories.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * These module instances are passed to static provide methods on every injection, so they have
   * to be non-null once the component exists.
   */
  private final BackupModule backupModule;

  private final LocalFilesModule localFilesModule;

  private final UploadModule uploadModule;

  private final UtilsModule utilsModule;

  /**
   * None of the provider fields is final, so each must be assigned before the first inject call. A
   * field still null at that point fails with a NullPointerException on get().
   */
  private Provider<EncryptionManager> encryptionManagerProvider;

  private Provider<Repository<RemoteTargetOperationsParams>> provideRemoteTargetOperationsParamsRepositoryProvider;

  private Provider<EventTracker<TrackingPage, TrackingEvent>> provideEventTrackerProvider;

  private Provider<MessageBuilderFactory> provideToastMessageBuilderFactoryProvider;

  private Provider<EntityViewComponentBuilder<FileInfo, PagedDataSource<FileInfo>>> providePagedRemotePickerScreenEntityViewComponentBuilderProvider;

  private Provider<NavigationViewFactory> provideSearchFilesTabNavigationViewFactoryProvider;

  private Provider<EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>>> provideDefaultRemotePickerScreenEntityViewComponentBuilderProvider;

  private Provider<NavigationViewFactory> providePagedRemotePickerScreenNavigationViewFactoryProvider;

  private Provider<NavigationViewFactory> providePagedRemotePickerPublicFilesScreenNavigationViewFactoryProvider;

  private Provider<NavigationViewFactory> provideRemoteFilesTabNavigationViewFactoryProvider;

  private Provider<NavigationViewFactory> providePublicFilesTabNavigationViewFactoryProvider;

  private Provider<SharedFilesViewAssistedFactory> sharedFilesViewAssistedFactoryProvider;

  private Provider<FavoriteFilesViewAssistedFactory> favoriteFilesViewAssistedFactoryProvider;

  private Provider<MigrationModel> provideMigrationModelProvider;

  private Provider<IUserSpaceInfoLoader> provideIUserSpaceInfoLoaderProvider;

  private Provider<FilesLoadingModel<ProgressDisplayViewService>> provideFilesLoadingModelProvider;

  private Provider<ApiClientWrapper> provideDefaultApiClientWrapperProvider;

  private Provider<DisplayNotificationActionFactory> provideDisplayNotificationActionFactoryProvider;

  private Provider<QuickTourCleaner> quickTourCleanerProvider;

  private Provider<EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>>> provideDefaultRootPublicFilesScreenEntityViewComponentBuilderProvider;

  private Provider<EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>>> provideDefaultPublicFilesScreenEntityViewComponentBuilderProvider;

  private Provider<EntityViewComponentBuilder<FileInfo, PagedDataSource<FileInfo>>> providePagedRootPublicFilesScreenEntityViewComponentBuilderProvider;

  private Provider<EntityViewComponentBuilder<FileInfo, PagedDataSource<FileInfo>>> providePagedPublicFilesScreenEntityViewComponentBuilderProvider;

  private Provider<EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>>> provideDefaultRemoteFilesScreenEntityViewComponentBuilderProvider;

  private Provider<EntityViewComponentBuilder<FileInfo, PagedDataSource<FileInfo>>> providePagedRemoteFilesScreenEntityViewComponentBuilderProvider;

  private Provider<NavigationPanelItemsFactory> provideNavigationPanelItemsFactoryProvider;

  private Provider<RemoteFilesSourceStrategy.Factory> factoryProvider;

  private Provider<TeamfolderFilesSourceStrategy.Factory> factoryProvider2;

  /**
   * Fills the activity's injectable fields in place and returns the same instance, so callers can
   * chain the call. The provider fields it reads must be set before it is called, or get() throws
   * a NullPointerException.
   */
  private RemoteTargetOperationsActivity injectRemoteTargetOperationsActivity(
      RemoteTargetOperationsActivity instance) {
    ForceLogoutSupportActivity_MembersInjector.injectContext(instance, context());
    // Injection runs from the most general type to the most specific: first
    // ForceLogoutSupportActivity fields, then BaseSpyableActivity, then
    // RemoteTargetOperationsActivity. Keep that order when adding members, so the base class
    // fields are set before the subclass ones.
    ForceLogoutSupportActivity_MembersInjector.injectErrorTracker(instance, errorTracker());
    // The same event tracker provider feeds two fields, the base class tracker and the activity's
    // own event tracker. Whether both get one instance depends on how the provider is scoped.
    BaseSpyableActivity_MembersInjector.injectTracker(instance, provideEventTrackerProvider.get());
    RemoteTargetOperationsActivity_MembersInjector.injectEventTracker(instance, provideEventTrackerProvider.get());
    RemoteTargetOperationsActivity_MembersInjector.injectMessageBuilderFactory(instance, provideToastMessageBuilderFactoryProvider.get());
    RemoteTargetOperationsActivity_MembersInjector.injectEncryptionManager(instance, encryptionManagerProvider.get());
    RemoteTargetOperationsActivity_MembersInjector.injectCachedRemoteFileManager(instance, cachedRemoteFileMgr());
    RemoteTargetOperationsActivity_MembersInjector.injectRemoteTargetOperationsParamsRepository(instance, provideRemoteTargetOperationsParamsRepositoryProvider.get());
    RemoteTargetOperationsActivity_MembersInjector.injectEvmelixPathProvider(instance, evmelixPathProvider());
    // The two fields named factoryProvider and factoryProvider2 differ only by type: the first
    // builds RemoteFilesSourceStrategy.Factory, the second TeamfolderFilesSourceStrategy.Factory.
    // Swapping them would not compile.
    RemoteTargetOperationsActivity_MembersInjector.injectRemoteFilesSourceStrategyFactory(instance, factoryProvider.get());
    RemoteTargetOperationsActivity_MembersInjector.injectTeamfolderFilesSourceStrategyFactory(instance, factoryProvider2.get());
    // DoubleCheck.lazy wraps the provider so the navigation view factory is not built until the
    // activity first calls get(), and later get() calls return that same instance.
    RemoteTargetOperationsActivity_MembersInjector.injectPagedRemotePickerScreenNavigationViewFactory(instance, DoubleCheck.lazy(providePagedRemotePickerScreenNavigationViewFactoryProvider));
    RemoteTargetOperationsActivity_MembersInjector.injectPagedRemotePickerPublicFilesScreenNavigationViewFactory(instance, DoubleCheck.lazy(providePagedRemotePickerPublicFilesScreenNavigationViewFactoryProvider));
    return instance;
  }

  private ExternalApplicationUriParser injectExternalApplicationUriParser(
      ExternalApplicationUriParser instance) {
    ExternalApplicationUriParser_MembersInjector.injectWifiAvailability(instance, wifiAvailability());
    // The upload provider factory comes straight from a static module method each time this
    // injector runs, with no Provider field in between, so each injected parser gets whatever that
    // call returns.
    ExternalApplicationUriParser_MembersInjector.injectUploadProviderFactory(instance, UploadModule_ProvideUploadProviderFactoryFactory.provideUploadProviderFactory(uploadModule));
    return instance;
  }

  private LocalFilesGatewayFactory injectLocalFilesGatewayFactory(
      LocalFilesGatewayFactory instance) {
    // Like the upload factory above, the local file manager is taken from the module on every
    // injection, not from a stored provider.
    LocalFilesGatewayFactory_MembersInjector.injectLocalFileManager(instance, LocalFilesModule_ProvideILocalFileManagerFactory.provideILocalFileManager(localFilesModule));
    return instance;
  }

  private MigrationReceiver injectMigrationReceiver(MigrationReceiver instance) {
    // The migration model comes from a provider field that is read at injection time, so it must
    // be assigned before any MigrationReceiver is injected.
    MigrationReceiver_MembersInjector.injectMigrationModel(instance, provideMigrationModelProvider.get());
    MigrationReceiver_MembersInjector.injectNetworkAvailability(instance, networkAvailability());
    return instance;
  }

  private NavigationPanelBackupView injectNavigationPanelBackupView(
      NavigationPanelBackupView instance) {
    NavigationPanelBackupView_MembersInjector.injectBackupSdkModel(instance, backupSdkModel());
    return instance;
  }

  private NavigationPanelView injectNavigationPanelView(NavigationPanelView instance) {
    // The panel and QuotaView both take the user space info loader and the API client wrapper from
    // the same providers. Whether they share an instance depends on those providers' scope.
    NavigationPanelView_MembersInjector.injectUserSpaceInfoLoader(instance, provideIUserSpaceInfoLoaderProvider.get());
    NavigationPanelView_MembersInjector.injectFactory(instance, provideNavigationPanelItemsFactoryProvider.get());
    // The navigation panel and UploadNavigationPanelItemView read the loading model from one
    // provider, so with a scoped provider they observe the same upload progress.
    NavigationPanelView_MembersInjector.injectFilesLoadingModel(instance, provideFilesLoadingModelProvider.get());
    // Backup availability is read from the backup module when the panel is injected, not later, so
    // the panel sees the value as it stood at that moment.
    NavigationPanelView_MembersInjector.injectBackupFeatureAvailability(instance, BackupModule_ProvideBackupAvailabilityFactory.provideBackupAvailability(backupModule));
    NavigationPanelView_MembersInjector.injectApiClientWrapper(instance, provideDefaultApiClientWrapperProvider.get());
    return instance;
  }

  private QuotaView injectQuotaView(QuotaView instance) {
    QuotaView_MembersInjector.injectApiClientWrapper(instance, provideDefaultApiClientWrapperProvider.get());
    QuotaView_MembersInjector.injectUserSpaceInfoLoader(instance, provideIUserSpaceInfoLoaderProvider.get());
    QuotaView_MembersInjector.injectNetworkStateChangeObserver(instance, networkStateChangeObserver());
    QuotaView_MembersInjector.injectDisplayNotificationActionFactory(instance, provideDisplayNotificationActionFactoryProvider.get());
    // The application name provider is fetched from UtilsModule on every QuotaView injection.
    QuotaView_MembersInjector.injectApplicationNameProvider(instance, UtilsModule_ProviderApplicationNameProviderFactory.providerApplicationNameProvider(utilsModule));
    return instance;
  }

  private UploadNavigationPanelItemView injectUploadNavigationPanelItemView(
      UploadNavigationPanelItemView instance) {
    UploadNavigationPanelItemView_MembersInjector.injectFilesLoadingModel(instance, provideFilesLoadingModelProvider.get());
    return instance;
  }

  /**
   * Wires the main screen wrapper with its tab factories for remote and public files, its assisted
   * factories for shared and favorite views, and the path transformations for local to remote and
   * local to team folder.
   */
  private MainActivityScreensNavigationViewWrapper injectMainActivityScreensNavigationViewWrapper(
      MainActivityScreensNavigationViewWrapper instance) {
    MainActivityScreensNavigationViewWrapper_MembersInjector.injectSharedFilesViewAssistedFactory(instance, sharedFilesViewAssistedFactoryProvider.get());
    MainActivityScreensNavigationViewWrapper_MembersInjector.injectFavoriteFilesViewAssistedFactory(instance, favoriteFilesViewAssistedFactoryProvider.get());
    MainActivityScreensNavigationViewWrapper_MembersInjector.injectRemoteFilesTabViewFactory(instance, provideRemoteFilesTabNavigationViewFactoryProvider.get());
    MainActivityScreensNavigationViewWrapper_MembersInjector.injectPublicFilesTabViewFactory(instance, providePublicFilesTabNavigationViewFactoryProvider.get());
    // Path transformations and predicates come from helper methods, not provider fields, so they
    // are built anew on every injection unless those helpers cache them.
    MainActivityScreensNavigationViewWrapper_MembersInjector.injectLocalToRemoteFilePathTransformation(instance, localToRemoteFilePathTransformationOfStringAndString());
    MainActivityScreensNavigationViewWrapper_MembersInjector.injectLocalToTeamfolderFilePathTransformation(instance, localToTeamfolderFilePathTransformation());
    return instance;
  }

  /**
   * Gives the search wrapper its tab factory and the predicates that split results into remote
   * files and team folder files.
   */
  private SearchActivityScreensNavigationViewWrapper injectSearchActivityScreensNavigationViewWrapper(
      SearchActivityScreensNavigationViewWrapper instance) {
    SearchActivityScreensNavigationViewWrapper_MembersInjector.injectSearchFilesTabViewFactory(instance, provideSearchFilesTabNavigationViewFactoryProvider.get());
    // Remote and team folder predicates are injected side by side, which lets the search wrapper
    // tell apart results from the two sources.
    SearchActivityScreensNavigationViewWrapper_MembersInjector.injectRemoteFilePredicate(instance, remoteFilePredicate());
    SearchActivityScreensNavigationViewWrapper_MembersInjector.injectTaltaFenFilePredicate(instance, taltaFenFilePredicate());
    return instance;
  }

  /**
   * The public files placeholder gets both the path provider and the encrypted path predicate. The
   * remote files placeholder below gets the path provider and a path transformation instead.
   */
  private EvmeLixPublicFilesViewPlaceholderFactory injectEvmeLixPublicFilesViewPlaceholderFactory(
      EvmeLixPublicFilesViewPlaceholderFactory instance) {
    EvmeLixPublicFilesViewPlaceholderFactory_MembersInjector.injectPathProvider(instance, evmelixPathProvider());
    EvmeLixPublicFilesViewPlaceholderFactory_MembersInjector.injectEncryptedRemoteFilePathPredicate(instance, encryptedRemoteFilePathPredicate());
    return instance;
  }

  private EvmeLixRemoteFilesViewPlaceholderFactory injectEvmeLixRemoteFilesViewPlaceholderFactory(
      EvmeLixRemoteFilesViewPlaceholderFactory instance) {
    EvmeLixRemoteFilesViewPlaceholderFactory_MembersInjector.injectPathProvider(instance, evmelixPathProvider());
    // The remote files placeholder and the remote picker factory share the local-to-remote path
    // transformation helper.
    EvmeLixRemoteFilesViewPlaceholderFactory_MembersInjector.injectLocalToRemoteFilePathTransformation(instance, localToRemoteFilePathTransformationOfStringAndString());
    return instance;
  }

  private PublicFilesViewFactory injectPublicFilesViewFactory(PublicFilesViewFactory instance) {
    PublicFilesViewFactory_MembersInjector.injectPathProvider(instance, evmelixPathProvider());
    PublicFilesViewFactory_MembersInjector.injectEncryptedRemoteFilePathPredicate(instance, encryptedRemoteFilePathPredicate());
    // All four component builders, plain and paged, root and non-root, are passed as lazy handles,
    // so the factory only pays for the builders it actually uses.
    PublicFilesViewFactory_MembersInjector.injectDefaultRootComponentBuilder(instance, DoubleCheck.lazy(provideDefaultRootPublicFilesScreenEntityViewComponentBuilderProvider));
    PublicFilesViewFactory_MembersInjector.injectDefaultComponentBuilder(instance, DoubleCheck.lazy(provideDefaultPublicFilesScreenEntityViewComponentBuilderProvider));
    PublicFilesViewFactory_MembersInjector.injectPagedRootComponentBuilder(instance, DoubleCheck.lazy(providePagedRootPublicFilesScreenEntityViewComponentBuilderProvider));
    PublicFilesViewFactory_MembersInjector.injectPagedComponentBuilder(instance, DoubleCheck.lazy(providePagedPublicFilesScreenEntityViewComponentBuilderProvider));
    // The quick tour cleaner is also injected lazily. Each call to DoubleCheck.lazy returns a new
    // Lazy, so the public, remote and picker view factories each cache their own result.
    PublicFilesViewFactory_MembersInjector.injectQtCleaner(instance, DoubleCheck.lazy(quickTourCleanerProvider));
    return instance;
  }

  /**
   * Unlike the public files factory, this one has no root-specific builders and no path provider,
   * only the default and paged builders plus the encryption predicate.
   */
  private RemoteFilesViewFactory injectRemoteFilesViewFactory(RemoteFilesViewFactory instance) {
    RemoteFilesViewFactory_MembersInjector.injectEncryptedRemoteFilePathPredicate(instance, encryptedRemoteFilePathPredicate());
    RemoteFilesViewFactory_MembersInjector.injectDefaultComponentBuilder(instance, DoubleCheck.lazy(provideDefaultRemoteFilesScreenEntityViewComponentBuilderProvider));
    RemoteFilesViewFactory_MembersInjector.injectPagedComponentBuilder(instance, DoubleCheck.lazy(providePagedRemoteFilesScreenEntityViewComponentBuilderProvider));
    RemoteFilesViewFactory_MembersInjector.injectQtCleaner(instance, DoubleCheck.lazy(quickTourCleanerProvider));
    return instance;
  }

  /**
   * Besides the default and paged builders, the picker factory gets the local-to-remote
   * transformation, which the plain remote files factory does not receive.
   */
  private RemotePickerFilesViewFactory injectRemotePickerFilesViewFactory(
      RemotePickerFilesViewFactory instance) {
    RemotePickerFilesViewFactory_MembersInjector.injectEncryptedRemoteFilePathPredicate(instance, encryptedRemoteFilePathPredicate());
    RemotePickerFilesViewFactory_MembersInjector.injectLocalToRemoteFilePathTransformation(instance, localToRemoteFilePathTransformationOfStringAndString());
    RemotePickerFilesViewFactory_MembersInjector.injectDefaultComponentBuilder(instance, DoubleCheck.lazy(provideDefaultRemotePickerScreenEntityViewComponentBuilderProvider));
    RemotePickerFilesViewFactory_MembersInjector.injectPagedComponentBuilder(instance, DoubleCheck.lazy(providePagedRemotePickerScreenEntityViewComponentBuilderProvider));
    RemotePickerFilesViewFactory_MembersInjector.injectQtCleaner(instance, DoubleCheck.lazy(quickTourCleanerProvider));
    return instance;
  }
}
