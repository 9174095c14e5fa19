package com.belnonex.evmelix.dependency_injection.components;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationViewFactory;
import com.belnonex.evmelix.activity.filebrowser.UploadLocalFilesActivity;
import com.belnonex.evmelix.activity.filebrowser.UploadLocalFilesActivity_MembersInjector;
import com.belnonex.evmelix.activity.filebrowser.done_button_strategy.TeamFolderDoneButtonAvailabilityStrategy;
import com.belnonex.evmelix.activity.filebrowser.done_button_strategy.TeamFolderDoneButtonAvailabilityStrategy_MembersInjector;
import com.belnonex.evmelix.activity.selectmode.controllers.TeamFolderConfigurationStrategyFactory;
import com.belnonex.evmelix.activity.selectmode.controllers.TeamFolderConfigurationStrategyFactory_MembersInjector;
import com.belnonex.evmelix.api.bll.auth.PrivateRefreshTokenGatewayFactoryImpl;
import com.belnonex.evmelix.api.bll.auth.PrivateRefreshTokenGatewayFactoryImpl_MembersInjector;
import com.belnonex.evmelix.api.bll.auth.RefreshTokenGatewayFactoryImpl;
import com.belnonex.evmelix.api.bll.auth.RefreshTokenGatewayFactoryImpl_MembersInjector;
import com.belnonex.evmelix.api.bll.encrypting.EncryptedDeleteGatewayFactory;
import com.belnonex.evmelix.api.bll.file.transformation.team_folder.TeamFolderToLocalFilePathTransformation;
import com.belnonex.evmelix.api.bll.file.transformation.team_folder.TeamFolderToLocalFilePathTransformation_MembersInjector;
import com.belnonex.evmelix.background.jobs.UploadJob;
import com.belnonex.evmelix.background.jobs.UploadJob_MembersInjector;
import com.belnonex.evmelix.base.ForceLogoutSupportActivity_MembersInjector;
import com.belnonex.evmelix.base.spyableactivity.BaseSpyableActivity_MembersInjector;
import com.belnonex.evmelix.bll.clipboard.ClipboardProcessingPredicate;
import com.belnonex.evmelix.chromecast.ChromecastModel;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.exception.TryCatchExceptionHandler;
import com.belnonex.evmelix.core.image.loading.ImageLoader;
import com.belnonex.evmelix.core.image.loading.ImageLoaderCache;
import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.core.manager.interfaces.IFavoritesController;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.oauth.OAuthPreferenceManager;
import com.belnonex.evmelix.core.repository.PidRepository;
import com.belnonex.evmelix.core.utils.availability.Availability;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize;
import com.belnonex.evmelix.dependency_injection.modules.GalleroModule;
import com.belnonex.evmelix.dependency_injection.modules.GalleroModule_ProvideGalleroFeatureAvailabilityFactory;
import com.belnonex.evmelix.entity_view.entity_gateway.remote.RemoteFilesGatewayFactory;
import com.belnonex.evmelix.entity_view.entity_gateway.remote.RemoteFilesGatewayFactory_MembersInjector;
import com.belnonex.evmelix.entity_view.entity_view_display_params_provider.PreferenceEntityViewDisplayParamsProvider;
import com.belnonex.evmelix.loading.camera_upload_interstitial.ActivityScreenNavigator;
import com.belnonex.evmelix.loading.camera_upload_interstitial.CameraUploadInterstitialFragment;
import com.belnonex.evmelix.loading.camera_upload_interstitial.CameraUploadInterstitialFragment_MembersInjector;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.loading.upload.loading_model.FilesLoadingModel;
import com.belnonex.evmelix.manager.EncryptionManager;
import com.belnonex.evmelix.manager.ResourceManager;
import com.belnonex.evmelix.repository.RemoteFileInfoRepository;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.cached_provider.QuickTourCleaner;
import com.belnonex.evmelix.views.entity_view.screen.public_files.DefaultPublicFilesView;
import com.belnonex.evmelix.views.entity_view.screen.public_files.DefaultPublicFilesView_MembersInjector;
import com.belnonex.evmelix.views.entity_view.screen.public_files.EncryptedPublicFilesView;
import com.belnonex.evmelix.views.entity_view.screen.public_files.EncryptedPublicFilesView_MembersInjector;
import com.belnonex.evmelix.views.entity_view.screen.public_files.PagedPublicFilesView;
import com.belnonex.evmelix.views.entity_view.screen.public_files.PagedPublicFilesView_MembersInjector;
import com.belnonex.evmelix.views.upload.EvmeLixUploadProgressDisplayView;
import com.belnonex.evmelix.views.upload.EvmeLixUploadProgressDisplayView_MembersInjector;
import com.belnonex.evmelix.views.upload.UploadView;
import com.belnonex.evmelix.views.upload.UploadView_MembersInjector;
import com.belnonex.evmelix.views.uploadstatus.HistoryItemView;
import com.belnonex.evmelix.views.uploadstatus.HistoryItemView_MembersInjector;
import com.belnonex.evmelix.views.uploadstatus.JobListItemView;
import com.belnonex.evmelix.views.uploadstatus.JobListItemView_MembersInjector;
import com.belnonex.evmelix.views.uploadstatus.UploadMessageManager;
import dagger.internal.DoubleCheck;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Component that fills the injectable members of already created objects. Each inject method
 * changes the given instance in place and returns that same instance, so callers can chain on the
 * result. Members reached through a Provider field come from that provider's get(), so how many
 * instances exist depends on how that provider is bound. Members reached through a private helper
 * method such as evmelixPathProvider() are built by that helper on each call.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
    private Provider<EncryptedDeleteGatewayFactory> encryptedDeleteGatewayFactoryProvider;
    private Provider<EncryptionManager> encryptionManagerProvider;
    private Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;
    private Provider<ActivityScreenNavigator> provideActivityScreenNavigatorProvider;
    private Provider<ChromecastModel> provideChromecastModelProvider;
    private Provider<ClipboardProcessingPredicate> provideClipboardProcessingPredicateProvider;
    private Provider<EventTracker<TrackingPage, TrackingEvent>> provideEventTrackerProvider;
    private Provider<IFavoritesController> provideFavoritesControllerProvider;
    private Provider<IFileInfoDecorator> provideFileInfoDecoratorProvider;
    private Provider<FilesLoadingModel<ProgressDisplayViewService>> provideFilesLoadingModelProvider;
    private Provider<ImageLoader> provideImageLoaderProvider;
    private Provider<ThumbnailSize> provideListItemThumbnailSizeProvider;
    private Provider<NavigationViewFactory> provideLocalFilesScreenNavigationViewFactoryProvider;
    private Provider<ImageLoaderCache> provideLocalImagesCacheImageLoaderCacheProvider;
    private Provider<Logger> provideLoggerProvider;
    private Provider<OAuthPreferenceManager> provideOAuthPreferenceManagerProvider;
    private Provider<PidRepository> providePidRepositoryProvider;
    private Provider<PreferenceEntityViewDisplayParamsProvider> providePreferenceEntityViewDisplayParamsProvider;
    private Provider<RemoteFileInfoRepository> provideRemoteFileInfoRepositoryProvider;
    private Provider<ResourceManager> provideResourceManagerProvider;
    private Provider<Availability> provideGalleroLicenseAvailabilityProvider;
    private Provider<MessageBuilderFactory> provideSnackBarMessageBuilderFactoryProvider;
    private Provider<TryCatchExceptionHandler> provideTryCatchExceptionHandlerProvider;
    private Provider<UploadMessageManager> provideUploadMessageManagerProvider;
    private Provider<Scheduler> provideUploadSchedulerSchedulerProvider;
    private Provider<QuickTourCleaner> quickTourCleanerProvider;
    /**
     * Held for the whole life of the component and passed to the Gallero factory each time a
     * public files view is injected. It is final, so it must be supplied when the component is
     * constructed.
     */
    private final GalleroModule galleroModule;

    /**
     * Fills every member the gateway factory needs before it returns. The factory should not build
     * a gateway until this has run, because before that its members are still unset.
     */
    private RemoteFilesGatewayFactory injectRemoteFilesGatewayFactory(RemoteFilesGatewayFactory instance) {
        RemoteFilesGatewayFactory_MembersInjector.injectCachedRemoteFileMgr(instance, cachedRemoteFileMgr());
        RemoteFilesGatewayFactory_MembersInjector.injectNetworkAvailability(instance, networkAvailability());
        // The display params come from the shared provider, while the path provider and both file
        // predicates come from helper calls made during this injection.
        RemoteFilesGatewayFactory_MembersInjector.injectEntityViewDisplayParamsProvider(instance, providePreferenceEntityViewDisplayParamsProvider.get());
        RemoteFilesGatewayFactory_MembersInjector.injectPathProvider(instance, evmelixPathProvider());
        RemoteFilesGatewayFactory_MembersInjector.injectShadowFilePredicate(instance, shadowFilePredicate());
        RemoteFilesGatewayFactory_MembersInjector.injectSystemFilePredicate(instance, systemFilePredicate());
        return instance;
    }

    /**
     * Only the path provider is injected here, so this transformation's injected state depends on
     * evmelixPathProvider() alone.
     */
    private TeamFolderToLocalFilePathTransformation injectTeamFolderToLocalFilePathTransformation(TeamFolderToLocalFilePathTransformation instance) {
        TeamFolderToLocalFilePathTransformation_MembersInjector.injectEvmelixPathProvider(instance, evmelixPathProvider());
        return instance;
    }

    /**
     * The cached file manager, the path provider and the team folder predicate are each obtained
     * once for this instance. Two strategies injected one after the other get separate helper
     * calls.
     */
    private TeamFolderDoneButtonAvailabilityStrategy injectTeamFolderDoneButtonAvailabilityStrategy(TeamFolderDoneButtonAvailabilityStrategy instance) {
        TeamFolderDoneButtonAvailabilityStrategy_MembersInjector.injectCachedRemoteFileMgr(instance, cachedRemoteFileMgr());
        TeamFolderDoneButtonAvailabilityStrategy_MembersInjector.injectEvmelixPathProvider(instance, evmelixPathProvider());
        TeamFolderDoneButtonAvailabilityStrategy_MembersInjector.injectTaltaFenFilePredicate(instance, taltaFenFilePredicate());
        return instance;
    }

    /**
     * Mixes provider-backed members (decorator, clipboard predicate, encryption manager,
     * favorites) with a path utils object that comes from a helper call.
     */
    private TeamFolderConfigurationStrategyFactory injectTeamFolderConfigurationStrategyFactory(TeamFolderConfigurationStrategyFactory instance) {
        TeamFolderConfigurationStrategyFactory_MembersInjector.injectFileInfoDecorator(instance, provideFileInfoDecoratorProvider.get());
        TeamFolderConfigurationStrategyFactory_MembersInjector.injectEvmelixPathUtils(instance, evmelixPathUtils());
        TeamFolderConfigurationStrategyFactory_MembersInjector.injectClipboardProcessingPredicate(instance, provideClipboardProcessingPredicateProvider.get());
        TeamFolderConfigurationStrategyFactory_MembersInjector.injectEncryptionManager(instance, encryptionManagerProvider.get());
        TeamFolderConfigurationStrategyFactory_MembersInjector.injectFavoritesController(instance, provideFavoritesControllerProvider.get());
        return instance;
    }

    /**
     * Same two members as the non-private refresh token factory below. Both receive a wrapper from
     * evmeLixOAuthApiClientWrapper() and the OAuth preference manager from the same provider, so a
     * change to one binding affects both token factories.
     */
    private PrivateRefreshTokenGatewayFactoryImpl injectPrivateRefreshTokenGatewayFactoryImpl(PrivateRefreshTokenGatewayFactoryImpl instance) {
        PrivateRefreshTokenGatewayFactoryImpl_MembersInjector.injectEvmelixApiClientWrapper(instance, evmeLixOAuthApiClientWrapper());
        PrivateRefreshTokenGatewayFactoryImpl_MembersInjector.injectOAuthPreferenceManger(instance, provideOAuthPreferenceManagerProvider.get());
        return instance;
    }

    private RefreshTokenGatewayFactoryImpl injectRefreshTokenGatewayFactoryImpl(RefreshTokenGatewayFactoryImpl instance) {
        RefreshTokenGatewayFactoryImpl_MembersInjector.injectEvmelixApiClientWrapper(instance, evmeLixOAuthApiClientWrapper());
        RefreshTokenGatewayFactoryImpl_MembersInjector.injectOAuthPreferenceManger(instance, provideOAuthPreferenceManagerProvider.get());
        return instance;
    }

    /**
     * Fills seventeen members. Unlike the default view, this view receives a quick tour loading
     * listener and an event subscriber instead of a lazy cleaner.
     */
    private PagedPublicFilesView injectPagedPublicFilesView(PagedPublicFilesView instance) {
        PagedPublicFilesView_MembersInjector.injectQuickTourLoadingListener(instance, quickTourLoadingListener());
        PagedPublicFilesView_MembersInjector.injectMessageBuilderFactory(instance, provideSnackBarMessageBuilderFactoryProvider.get());
        PagedPublicFilesView_MembersInjector.injectUploadMessageManager(instance, provideUploadMessageManagerProvider.get());
        PagedPublicFilesView_MembersInjector.injectChromecastModel(instance, provideChromecastModelProvider.get());
        PagedPublicFilesView_MembersInjector.injectUpload(instance, upload());
        PagedPublicFilesView_MembersInjector.injectFilesLoadingModel(instance, provideFilesLoadingModelProvider.get());
        PagedPublicFilesView_MembersInjector.injectNetworkAvailability(instance, networkAvailability());
        PagedPublicFilesView_MembersInjector.injectPathProvider(instance, evmelixPathProvider());
        // Gallero feature availability is computed by a direct factory call on galleroModule for
        // every injected view and is not cached in a provider field. License availability comes
        // from its own provider on the next line.
        PagedPublicFilesView_MembersInjector.injectGalleroFeatureAvailability(instance, GalleroModule_ProvideGalleroFeatureAvailabilityFactory.provideGalleroFeatureAvailability(galleroModule));
        PagedPublicFilesView_MembersInjector.injectGalleroLicenseAvailability(instance, provideGalleroLicenseAvailabilityProvider.get());
        PagedPublicFilesView_MembersInjector.injectFolderPermissionLoader(instance, folderPermissionLoader());
        PagedPublicFilesView_MembersInjector.injectRemotePermissionManager(instance, remotePermissionManager());
        PagedPublicFilesView_MembersInjector.injectUploadExceptionTransformation(instance, uploadExceptionTransformation());
        PagedPublicFilesView_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
        PagedPublicFilesView_MembersInjector.injectEntityViewEventTracker(instance, publicEntityViewEventTracker());
        PagedPublicFilesView_MembersInjector.injectQuickTourLoadingEventSubscriber(instance, quickTourLoadingEventSubscriber());
        PagedPublicFilesView_MembersInjector.injectSwipeToRefreshListener(instance, swipeToRefreshListener());
        return instance;
    }

    /**
     * Mostly the same members as the paged view, in the same order, so a binding change usually
     * needs to be made in both methods.
     */
    private DefaultPublicFilesView injectDefaultPublicFilesView(DefaultPublicFilesView instance) {
        DefaultPublicFilesView_MembersInjector.injectMessageBuilderFactory(instance, provideSnackBarMessageBuilderFactoryProvider.get());
        DefaultPublicFilesView_MembersInjector.injectUploadMessageManager(instance, provideUploadMessageManagerProvider.get());
        DefaultPublicFilesView_MembersInjector.injectChromecastModel(instance, provideChromecastModelProvider.get());
        DefaultPublicFilesView_MembersInjector.injectUpload(instance, upload());
        DefaultPublicFilesView_MembersInjector.injectFilesLoadingModel(instance, provideFilesLoadingModelProvider.get());
        DefaultPublicFilesView_MembersInjector.injectNetworkAvailability(instance, networkAvailability());
        DefaultPublicFilesView_MembersInjector.injectPathProvider(instance, evmelixPathProvider());
        DefaultPublicFilesView_MembersInjector.injectGalleroFeatureAvailability(instance, GalleroModule_ProvideGalleroFeatureAvailabilityFactory.provideGalleroFeatureAvailability(galleroModule));
        DefaultPublicFilesView_MembersInjector.injectGalleroLicenseAvailability(instance, provideGalleroLicenseAvailabilityProvider.get());
        DefaultPublicFilesView_MembersInjector.injectFolderPermissionLoader(instance, folderPermissionLoader());
        DefaultPublicFilesView_MembersInjector.injectRemotePermissionManager(instance, remotePermissionManager());
        DefaultPublicFilesView_MembersInjector.injectUploadExceptionTransformation(instance, uploadExceptionTransformation());
        DefaultPublicFilesView_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
        DefaultPublicFilesView_MembersInjector.injectEntityViewEventTracker(instance, publicEntityViewEventTracker());
        // The cleaner is wrapped in a Dagger Lazy. The provider is not called during injection. It
        // is called on the first get() of the Lazy, and that result is reused by later get() calls
        // on the same Lazy. Each injected view gets its own Lazy.
        DefaultPublicFilesView_MembersInjector.injectQtCleaner(instance, DoubleCheck.lazy(quickTourCleanerProvider));
        DefaultPublicFilesView_MembersInjector.injectSwipeToRefreshListener(instance, swipeToRefreshListener());
        return instance;
    }

    /**
     * Receives only network availability, the encryption info model, the encrypted path predicate
     * and the cached file manager. It shares none of the upload or Gallero members of the other
     * public files views.
     */
    private EncryptedPublicFilesView injectEncryptedPublicFilesView(EncryptedPublicFilesView instance) {
        EncryptedPublicFilesView_MembersInjector.injectNetworkAvailability(instance, networkAvailability());
        EncryptedPublicFilesView_MembersInjector.injectEncryptionInfoModel(instance, model6());
        EncryptedPublicFilesView_MembersInjector.injectEncryptedRemoteFilePathPredicate(instance, encryptedRemoteFilePathPredicate());
        EncryptedPublicFilesView_MembersInjector.injectCachedRemoteFileMgr(instance, cachedRemoteFileMgr());
        return instance;
    }

    /**
     * Both members come from helper calls, so each injected display view gets its own adapter
     * factory and history repository objects from those helpers.
     */
    private EvmeLixUploadProgressDisplayView injectEvmeLixUploadProgressDisplayView(EvmeLixUploadProgressDisplayView instance) {
        EvmeLixUploadProgressDisplayView_MembersInjector.injectJobAdapterFactory(instance, iJobAdapterFactory());
        EvmeLixUploadProgressDisplayView_MembersInjector.injectUploadHistoryRepository(instance, iUploadHistoryRepository());
        return instance;
    }

    /**
     * The history repository comes from a helper call, while the loading model and the message
     * manager come from providers. The event tracker is the upload-specific one, not the public
     * view tracker.
     */
    private UploadView injectUploadView(UploadView instance) {
        UploadView_MembersInjector.injectUploadHistoryRepository(instance, iUploadHistoryRepository());
        UploadView_MembersInjector.injectFilesLoadingModel(instance, provideFilesLoadingModelProvider.get());
        UploadView_MembersInjector.injectEventTracker(instance, uploadEntityViewEventTracker());
        UploadView_MembersInjector.injectUploadMessageManager(instance, provideUploadMessageManagerProvider.get());
        return instance;
    }

    /**
     * The thumbnail size, decorator, resource manager and image loader come from providers. The
     * cached file manager comes from a helper call.
     */
    private HistoryItemView injectHistoryItemView(HistoryItemView instance) {
        HistoryItemView_MembersInjector.injectThumbnailSize(instance, provideListItemThumbnailSizeProvider.get());
        HistoryItemView_MembersInjector.injectFileInfoDecorator(instance, provideFileInfoDecoratorProvider.get());
        HistoryItemView_MembersInjector.injectCachedRemoteFileMgr(instance, cachedRemoteFileMgr());
        HistoryItemView_MembersInjector.injectResourceManager(instance, provideResourceManagerProvider.get());
        HistoryItemView_MembersInjector.injectImageLoader(instance, provideImageLoaderProvider.get());
        return instance;
    }

    /**
     * Uses the same thumbnail size provider as HistoryItemView, so both list rows share one size
     * binding.
     */
    private JobListItemView injectJobListItemView(JobListItemView instance) {
        JobListItemView_MembersInjector.injectThumbnailSize(instance, provideListItemThumbnailSizeProvider.get());
        JobListItemView_MembersInjector.injectFilesLoadingModel(instance, provideFilesLoadingModelProvider.get());
        JobListItemView_MembersInjector.injectImageLoader(instance, provideImageLoaderProvider.get());
        return instance;
    }

    /**
     * The presenter and the initial folder pick action are built by helper calls for this
     * fragment. The navigator and the exception handler come from providers.
     */
    private CameraUploadInterstitialFragment injectCameraUploadInterstitialFragment(CameraUploadInterstitialFragment instance) {
        CameraUploadInterstitialFragment_MembersInjector.injectCameraUploadUtils(instance, cameraUploadUtils());
        CameraUploadInterstitialFragment_MembersInjector.injectMessageBuilderFactory(instance, provideSnackBarMessageBuilderFactoryProvider.get());
        CameraUploadInterstitialFragment_MembersInjector.injectPresenter(instance, cameraUploadInterstitialPresenter());
        CameraUploadInterstitialFragment_MembersInjector.injectTryCatchExceptionHandler(instance, provideTryCatchExceptionHandlerProvider.get());
        CameraUploadInterstitialFragment_MembersInjector.injectActivityScreenNavigator(instance, provideActivityScreenNavigatorProvider.get());
        CameraUploadInterstitialFragment_MembersInjector.injectOnPickFromInitialFolder(instance, onPickFromInitialFolder());
        return instance;
    }

    /**
     * Members are set from the base class down: first the force logout support members, then the
     * tracker, then the activity's own members. The activity should not read any of these fields
     * before this method has returned.
     */
    private UploadLocalFilesActivity injectUploadLocalFilesActivity(UploadLocalFilesActivity instance) {
        ForceLogoutSupportActivity_MembersInjector.injectContext(instance, context());
        ForceLogoutSupportActivity_MembersInjector.injectErrorTracker(instance, errorTracker());
        BaseSpyableActivity_MembersInjector.injectTracker(instance, provideEventTrackerProvider.get());
        UploadLocalFilesActivity_MembersInjector.injectNavigationViewFactory(instance, provideLocalFilesScreenNavigationViewFactoryProvider.get());
        UploadLocalFilesActivity_MembersInjector.injectImagesCache(instance, provideLocalImagesCacheImageLoaderCacheProvider.get());
        UploadLocalFilesActivity_MembersInjector.injectMessageBuilderFactory(instance, provideSnackBarMessageBuilderFactoryProvider.get());
        UploadLocalFilesActivity_MembersInjector.injectLocalFilesViewFactory(instance, localFilesViewFactory());
        UploadLocalFilesActivity_MembersInjector.injectPreferenceSettingsManager(instance, preferenceSettingsManagerProvider.get());
        return instance;
    }

    /**
     * Fills ten members of the upload job, including the scheduler the job runs on. A job used
     * before this call has no scheduler or repositories set.
     */
    private UploadJob injectUploadJob(UploadJob instance) {
        UploadJob_MembersInjector.injectFileInfoDecorator(instance, provideFileInfoDecoratorProvider.get());
        UploadJob_MembersInjector.injectPausingUploaderFactory(instance, pausingUploaderFactory());
        UploadJob_MembersInjector.injectUploadScheduler(instance, provideUploadSchedulerSchedulerProvider.get());
        UploadJob_MembersInjector.injectNetworkAvailability(instance, networkAvailability());
        UploadJob_MembersInjector.injectCachedRemoteFileMgr(instance, cachedRemoteFileMgr());
        UploadJob_MembersInjector.injectEncryptionUtils(instance, encryptionUtils());
        UploadJob_MembersInjector.injectRemoteFileInfoRepository(instance, provideRemoteFileInfoRepositoryProvider.get());
        UploadJob_MembersInjector.injectPidRepository(instance, providePidRepositoryProvider.get());
        // The delete gateway factory comes from its provider, while the encryption utilities on
        // line 252 come from a helper call during this injection.
        UploadJob_MembersInjector.injectEncryptedDeleteGatewayFactory(instance, encryptedDeleteGatewayFactoryProvider.get());
        UploadJob_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
        return instance;
    }

}
