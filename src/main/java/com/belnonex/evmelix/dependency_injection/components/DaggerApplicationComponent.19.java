package com.belnonex.evmelix.dependency_injection.components;

import com.sellalin.zuzik.navigationview.core.interfaces.NavigationViewFactory;
import com.belnonex.evmelix.base.ForceLogoutSupportActivity_MembersInjector;
import com.belnonex.evmelix.base.spyableactivity.BaseSpyableActivity_MembersInjector;
import com.belnonex.evmelix.bll.Upload;
import com.belnonex.evmelix.chromecast.ChromecastModel;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.eventbus.EventBus;
import com.belnonex.evmelix.core.exception.TryCatchExceptionHandler;
import com.belnonex.evmelix.core.interfaces.actions.Transformation;
import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.ui.stylized.ICustomFonts;
import com.belnonex.evmelix.core.utils.availability.Availability;
import com.belnonex.evmelix.dal.decor.FileInfoDecorator;
import com.belnonex.evmelix.dependency_injection.modules.GalleroModule;
import com.belnonex.evmelix.dependency_injection.modules.GalleroModule_ProvideGalleroFeatureAvailabilityFactory;
import com.belnonex.evmelix.dialogs.stylized.tracking.DeleteFilesEventTracker;
import com.belnonex.evmelix.dialogs.wrappers.ShareLinkPasswordDialogWrapper;
import com.belnonex.evmelix.dialogs.wrappers.ShareLinkPasswordDialogWrapper_MembersInjector;
import com.belnonex.evmelix.encryption.predicate.EncryptedRemoteFilePathPredicate;
import com.belnonex.evmelix.entity_view.entity_view_display_params_provider.PreferenceEntityViewDisplayParamsProvider;
import com.belnonex.evmelix.loading.auto_upload_scheduler.AutomaticUploadScheduler;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.loading.upload.UploadEditedPdfFileModel;
import com.belnonex.evmelix.loading.upload.loading_model.FilesLoadingModel;
import com.belnonex.evmelix.manager.EncryptionManager;
import com.belnonex.evmelix.memory_utils.OnCleanRam;
import com.belnonex.evmelix.provider.EvmelixPathProvider;
import com.belnonex.evmelix.repository.RemoteFileInfoRepository;
import com.belnonex.evmelix.review.UserReview;
import com.belnonex.evmelix.gallero.GalleroController;
import com.belnonex.evmelix.search.SearchRepository;
import com.belnonex.evmelix.search.presentation.SearchActivity;
import com.belnonex.evmelix.search.presentation.SearchActivity_MembersInjector;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;
import com.belnonex.evmelix.upload.UploadExceptionTransformation;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.loading_event.QuickTourLoadingListener;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.loading_event.QuickTourLoadingListener_MembersInjector;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.cached_provider.QuickTourCleaner;
import com.belnonex.evmelix.views.entity_view.screen.remote.DefaultRemoteFilesView;
import com.belnonex.evmelix.views.entity_view.screen.remote.DefaultRemoteFilesView_MembersInjector;
import com.belnonex.evmelix.views.entity_view.screen.remote.EncryptedRemoteFilesView;
import com.belnonex.evmelix.views.entity_view.screen.remote.EncryptedRemoteFilesView_MembersInjector;
import com.belnonex.evmelix.views.entity_view.screen.remote.PagedRemoteFilesView;
import com.belnonex.evmelix.views.entity_view.screen.remote.PagedRemoteFilesView_MembersInjector;
import com.belnonex.evmelix.views.entity_view.screen.remote.RemoteEntityViewEventTracker;
import com.belnonex.evmelix.views.entity_view.screen.remote.RemoteEntityViewEventTracker_MembersInjector;
import com.belnonex.evmelix.views.entity_view.screen.remote_picker.DefaultRemotePickerFileView;
import com.belnonex.evmelix.views.entity_view.screen.remote_picker.DefaultRemotePickerFileView_MembersInjector;
import com.belnonex.evmelix.views.entity_view.screen.remote_picker.EncryptedRemotePickerFilesView;
import com.belnonex.evmelix.views.entity_view.screen.remote_picker.EncryptedRemotePickerFilesView_MembersInjector;
import com.belnonex.evmelix.views.entity_view.screen.remote_picker.PagedRemotePickerFileView;
import com.belnonex.evmelix.views.entity_view.screen.remote_picker.PagedRemotePickerFileView_MembersInjector;
import com.belnonex.evmelix.views.entity_view.screen.search.SearchFilesView;
import com.belnonex.evmelix.views.entity_view.screen.search.SearchFilesView_MembersInjector;
import com.belnonex.evmelix.views.entity_view.screen.share.ShareEntityViewEventTracker;
import com.belnonex.evmelix.views.entity_view.screen.share.ShareEntityViewEventTracker_MembersInjector;
import com.belnonex.evmelix.views.uploadstatus.UploadMessageManager;
import com.dorrero.develop.scanbotlibrary.GalleroSDKProvider;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

// Members-injection helpers that fill views, activities and trackers with their dependencies.
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Providers held by this component. A call to get() resolves a value when the member is
   * injected, while DoubleCheck.lazy wraps the provider so the value is resolved on first use
   * instead.
   */
  private Provider<AutomaticUploadScheduler> automaticUploadSchedulerProvider;
  private Provider<EncryptedRemoteFilePathPredicate> encryptedRemoteFilePathPredicateProvider;
  private Provider<EncryptionManager> encryptionManagerProvider;
  private Provider<FileInfoDecorator> fileInfoDecoratorProvider;
  private Provider<OnCleanRam> onCleanRamProvider;
  private Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;
  private Provider<ChromecastModel> provideChromecastModelProvider;
  private Provider<EventBus> provideEventBusProvider;
  private Provider<EventTracker<TrackingPage, TrackingEvent>> provideEventTrackerProvider;
  private Provider<IFileInfoDecorator> provideFileInfoDecoratorProvider;
  private Provider<FilesLoadingModel<ProgressDisplayViewService>> provideFilesLoadingModelProvider;
  private Provider<EvmelixPathProvider> provideEvmeLixPathProvider;
  private Provider<ICustomFonts> provideICustomFontsProvider;
  private Provider<Transformation<String, String>> provideLocalToRemoteFilePathTransformationProvider;
  private Provider<Logger> provideLoggerProvider;
  private Provider<Availability> provideNetworkAvailabilityProvider;
  private Provider<PreferenceEntityViewDisplayParamsProvider> providePreferenceEntityViewDisplayParamsProvider;
  private Provider<RemoteFileInfoRepository> provideRemoteFileInfoRepositoryProvider;
  private Provider<DeleteFilesEventTracker> provideRemoteFilesScreenDeleteFilesEventTrackerProvider;
  private Provider<GalleroController> provideGalleroControllerProvider;
  private Provider<Availability> provideGalleroFeatureAvailabilityProvider;
  private Provider<Availability> provideGalleroLicenseAvailabilityProvider;
  private Provider<GalleroSDKProvider> provideGalleroSDKProvider;
  private Provider<NavigationViewFactory> provideSearchFilesTabNavigationViewFactoryProvider;
  private Provider<SearchRepository> provideSearchRepositoryProvider;
  private Provider<MessageBuilderFactory> provideSnackBarMessageBuilderFactoryProvider;
  private Provider<TryCatchExceptionHandler> provideTryCatchExceptionHandlerProvider;
  private Provider<UploadEditedPdfFileModel> provideUploadEditedPdfFileModelProvider;
  private Provider<UploadMessageManager> provideUploadMessageManagerProvider;
  private Provider<Upload> provideUploadProvider;
  private Provider<UserReview> provideUserReviewProvider;
  private Provider<QuickTourCleaner> quickTourCleanerProvider;
  private Provider<UploadExceptionTransformation> uploadExceptionTransformationProvider;
  /**
   * Kept as a field because some injections call the module's factory method directly rather than
   * going through a Provider.
   */
  private final GalleroModule galleroModule;

  /**
   * Fills the tracker's fields and returns the same instance it was given. Both values are
   * resolved at once, during injection.
   */
  private ShareEntityViewEventTracker injectShareEntityViewEventTracker(ShareEntityViewEventTracker instance) {
    ShareEntityViewEventTracker_MembersInjector.injectEventTracker(instance, provideEventTrackerProvider.get());
    ShareEntityViewEventTracker_MembersInjector.injectPreferenceEntityViewDisplayParamsProvider(instance, providePreferenceEntityViewDisplayParamsProvider.get());
    return instance;
  }

  /**
   * Resolves the tracker, fonts and exception handler at injection time. A provider that fails
   * here throws before the wrapper is returned.
   */
  private ShareLinkPasswordDialogWrapper injectShareLinkPasswordDialogWrapper(ShareLinkPasswordDialogWrapper instance) {
    ShareLinkPasswordDialogWrapper_MembersInjector.injectTracker(instance, provideEventTrackerProvider.get());
    ShareLinkPasswordDialogWrapper_MembersInjector.injectCustomFonts(instance, provideICustomFontsProvider.get());
    ShareLinkPasswordDialogWrapper_MembersInjector.injectTryCatchExceptionHandler(instance, provideTryCatchExceptionHandlerProvider.get());
    return instance;
  }

  /**
   * Only the snackbar message builder factory is injected. It is the same factory type the remote
   * and search views receive.
   */
  private QuickTourLoadingListener injectQuickTourLoadingListener(QuickTourLoadingListener instance) {
    QuickTourLoadingListener_MembersInjector.injectMessageBuilderFactory(instance, provideSnackBarMessageBuilderFactoryProvider.get());
    return instance;
  }

  /**
   * A fresh listener and subscriber are built for each view, through quickTourLoadingListener()
   * and quickTourLoadingEventSubscriber(). Every other member is resolved once, during this call.
   */
  private SearchFilesView injectSearchFilesView(SearchFilesView instance) {
    SearchFilesView_MembersInjector.injectQuickTourLoadingListener(instance, quickTourLoadingListener());
    SearchFilesView_MembersInjector.injectSearchRepository(instance, provideSearchRepositoryProvider.get());
    SearchFilesView_MembersInjector.injectEventTracker(instance, searchFileViewEventTracker());
    SearchFilesView_MembersInjector.injectFolderPermissionLoader(instance, folderPermissionLoader());
    SearchFilesView_MembersInjector.injectTaltaFenFilePredicate(instance, taltaFenFilePredicate());
    SearchFilesView_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    SearchFilesView_MembersInjector.injectSearchCABConfigurationStrategyFactory(instance, searchCABConfigurationStrategyFactory());
    SearchFilesView_MembersInjector.injectQuickTourLoadingEventSubscriber(instance, quickTourLoadingEventSubscriber());
    return instance;
  }

  private SearchActivity injectSearchActivity(SearchActivity instance) {
    // Injection runs from the base classes outward. The members of ForceLogoutSupportActivity and
    // BaseSpyableActivity are set before the ones SearchActivity declares. Keep this order when
    // adding fields, because a subclass setter may rely on base members that are already set.
    ForceLogoutSupportActivity_MembersInjector.injectContext(instance, context());
    ForceLogoutSupportActivity_MembersInjector.injectErrorTracker(instance, errorTracker());
    BaseSpyableActivity_MembersInjector.injectTracker(instance, provideEventTrackerProvider.get());
    SearchActivity_MembersInjector.injectSearchScreenNavigationViewFactory(instance, provideSearchFilesTabNavigationViewFactoryProvider.get());
    SearchActivity_MembersInjector.injectMessageBuilderWrapper(instance, messageBuilderWrapper());
    SearchActivity_MembersInjector.injectPathProvider(instance, evmelixPathProvider());
    SearchActivity_MembersInjector.injectSearchRepository(instance, provideSearchRepositoryProvider.get());
    SearchActivity_MembersInjector.injectMessageBuilderFactory(instance, provideSnackBarMessageBuilderFactoryProvider.get());
    SearchActivity_MembersInjector.injectEventTracker(instance, searchFileViewEventTracker());
    SearchActivity_MembersInjector.injectNetworkAvailability(instance, networkAvailability());
    SearchActivity_MembersInjector.injectAutomaticUploadScheduler(instance, automaticUploadSchedulerProvider.get());
    SearchActivity_MembersInjector.injectGalleroSDKProvider(instance, provideGalleroSDKProvider.get());
    // This value comes straight from the module on every injection, not from the
    // galleroFeatureAvailability provider field. Each activity therefore gets whatever that
    // factory method returns at that moment.
    SearchActivity_MembersInjector.injectGalleroFeatureAvailability(instance, GalleroModule_ProvideGalleroFeatureAvailabilityFactory.provideGalleroFeatureAvailability(galleroModule));
    SearchActivity_MembersInjector.injectUploadEditedFileModel(instance, provideUploadEditedPdfFileModelProvider.get());
    // The controller, user review, logger and RAM cleaner are passed as Lazy. Their providers are
    // not invoked until the activity first calls get(), and each Lazy then returns the same value
    // on later calls. This keeps their construction out of the activity's injection step.
    SearchActivity_MembersInjector.injectGalleroController(instance, DoubleCheck.lazy(provideGalleroControllerProvider));
    SearchActivity_MembersInjector.injectUserReview(instance, DoubleCheck.lazy(provideUserReviewProvider));
    SearchActivity_MembersInjector.injectLogger(instance, DoubleCheck.lazy(provideLoggerProvider));
    SearchActivity_MembersInjector.injectOnCleanRam(instance, DoubleCheck.lazy(onCleanRamProvider));
    return instance;
  }

  /**
   * Same set of members as injectEncryptedRemotePickerFilesView. A change to one usually belongs
   * in the other.
   */
  private EncryptedRemoteFilesView injectEncryptedRemoteFilesView(EncryptedRemoteFilesView instance) {
    EncryptedRemoteFilesView_MembersInjector.injectNetworkAvailability(instance, networkAvailability());
    EncryptedRemoteFilesView_MembersInjector.injectEncryptionInfoModel(instance, model6());
    EncryptedRemoteFilesView_MembersInjector.injectFileInfoDecorator(instance, provideFileInfoDecoratorProvider.get());
    EncryptedRemoteFilesView_MembersInjector.injectEncryptedRemoteFilePathPredicate(instance, encryptedRemoteFilePathPredicate());
    // The predicate and the cached remote file manager are built through helper methods. They are
    // not held in provider fields, so each injection may get a new object.
    EncryptedRemoteFilesView_MembersInjector.injectCachedRemoteFileMgr(instance, cachedRemoteFileMgr());
    return instance;
  }

  /**
   * Every dependency here is resolved eagerly, except user review and the quick tour cleaner. A
   * failure in any provider surfaces when the view is injected, not when the dependency is used.
   */
  private DefaultRemoteFilesView injectDefaultRemoteFilesView(DefaultRemoteFilesView instance) {
    DefaultRemoteFilesView_MembersInjector.injectMessageBuilderFactory(instance, provideSnackBarMessageBuilderFactoryProvider.get());
    DefaultRemoteFilesView_MembersInjector.injectUploadMessageManager(instance, provideUploadMessageManagerProvider.get());
    DefaultRemoteFilesView_MembersInjector.injectChromecastModel(instance, provideChromecastModelProvider.get());
    DefaultRemoteFilesView_MembersInjector.injectUpload(instance, upload());
    DefaultRemoteFilesView_MembersInjector.injectDeleteFilesEventTracker(instance, remoteFilesScreenDeleteFilesEventTracker());
    DefaultRemoteFilesView_MembersInjector.injectFilesLoadingModel(instance, provideFilesLoadingModelProvider.get());
    DefaultRemoteFilesView_MembersInjector.injectPathProvider(instance, evmelixPathProvider());
    // Like in SearchActivity, feature availability is taken from the module directly. License
    // availability goes through its provider.
    DefaultRemoteFilesView_MembersInjector.injectGalleroFeatureAvailability(instance, GalleroModule_ProvideGalleroFeatureAvailabilityFactory.provideGalleroFeatureAvailability(galleroModule));
    DefaultRemoteFilesView_MembersInjector.injectGalleroLicenseAvailability(instance, provideGalleroLicenseAvailabilityProvider.get());
    DefaultRemoteFilesView_MembersInjector.injectEncryptedRemoteFilePathPredicate(instance, encryptedRemoteFilePathPredicate());
    DefaultRemoteFilesView_MembersInjector.injectCachedRemoteFileMgr(instance, cachedRemoteFileMgr());
    DefaultRemoteFilesView_MembersInjector.injectLocalToRemoteFilePathTransformation(instance, localToRemoteFilePathTransformationOfStringAndString());
    DefaultRemoteFilesView_MembersInjector.injectNetworkAvailability(instance, networkAvailability());
    DefaultRemoteFilesView_MembersInjector.injectUploadExceptionTransformation(instance, uploadExceptionTransformation());
    // Wrapped in Lazy, so the review and cleaner objects are created only if the view actually
    // uses them.
    DefaultRemoteFilesView_MembersInjector.injectUserReview(instance, DoubleCheck.lazy(provideUserReviewProvider));
    DefaultRemoteFilesView_MembersInjector.injectQtCleaner(instance, DoubleCheck.lazy(quickTourCleanerProvider));
    DefaultRemoteFilesView_MembersInjector.injectSwipeToRefreshListener(instance, swipeToRefreshListener());
    return instance;
  }

  /**
   * Mirrors injectShareEntityViewEventTracker: same event tracker and display params provider,
   * resolved at injection time.
   */
  private RemoteEntityViewEventTracker injectRemoteEntityViewEventTracker(RemoteEntityViewEventTracker instance) {
    RemoteEntityViewEventTracker_MembersInjector.injectEventTracker(instance, provideEventTrackerProvider.get());
    RemoteEntityViewEventTracker_MembersInjector.injectPreferenceEntityViewDisplayParamsProvider(instance, providePreferenceEntityViewDisplayParamsProvider.get());
    return instance;
  }

  /**
   * Matches injectEncryptedRemoteFilesView member for member. The encryption info model comes from
   * model6() in both.
   */
  private EncryptedRemotePickerFilesView injectEncryptedRemotePickerFilesView(EncryptedRemotePickerFilesView instance) {
    EncryptedRemotePickerFilesView_MembersInjector.injectNetworkAvailability(instance, networkAvailability());
    EncryptedRemotePickerFilesView_MembersInjector.injectEncryptionInfoModel(instance, model6());
    EncryptedRemotePickerFilesView_MembersInjector.injectFileInfoDecorator(instance, provideFileInfoDecoratorProvider.get());
    EncryptedRemotePickerFilesView_MembersInjector.injectEncryptedRemoteFilePathPredicate(instance, encryptedRemoteFilePathPredicate());
    EncryptedRemotePickerFilesView_MembersInjector.injectCachedRemoteFileMgr(instance, cachedRemoteFileMgr());
    return instance;
  }

  /**
   * The cleaner is the only lazy member. The encryption manager and logger are resolved now.
   */
  private DefaultRemotePickerFileView injectDefaultRemotePickerFileView(DefaultRemotePickerFileView instance) {
    DefaultRemotePickerFileView_MembersInjector.injectMessageBuilderFactory(instance, provideSnackBarMessageBuilderFactoryProvider.get());
    DefaultRemotePickerFileView_MembersInjector.injectEncryptionManager(instance, encryptionManagerProvider.get());
    DefaultRemotePickerFileView_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
    DefaultRemotePickerFileView_MembersInjector.injectFolderPermissionLoader(instance, folderPermissionLoader());
    DefaultRemotePickerFileView_MembersInjector.injectTaltaFenFilePredicate(instance, taltaFenFilePredicate());
    DefaultRemotePickerFileView_MembersInjector.injectNetworkAvailability(instance, networkAvailability());
    DefaultRemotePickerFileView_MembersInjector.injectQtCleaner(instance, DoubleCheck.lazy(quickTourCleanerProvider));
    return instance;
  }

  /**
   * Same as injectDefaultRemotePickerFileView, but without the quick tour cleaner.
   */
  private PagedRemotePickerFileView injectPagedRemotePickerFileView(PagedRemotePickerFileView instance) {
    PagedRemotePickerFileView_MembersInjector.injectMessageBuilderFactory(instance, provideSnackBarMessageBuilderFactoryProvider.get());
    PagedRemotePickerFileView_MembersInjector.injectEncryptionManager(instance, encryptionManagerProvider.get());
    PagedRemotePickerFileView_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
    PagedRemotePickerFileView_MembersInjector.injectFolderPermissionLoader(instance, folderPermissionLoader());
    PagedRemotePickerFileView_MembersInjector.injectTaltaFenFilePredicate(instance, taltaFenFilePredicate());
    PagedRemotePickerFileView_MembersInjector.injectNetworkAvailability(instance, networkAvailability());
    return instance;
  }

  /**
   * Unlike the default view, almost every member is a Lazy. Nothing behind these providers is
   * constructed until the view first reads it. The quick tour listener, the subscriber and the
   * swipe to refresh listener are still created eagerly.
   */
  private PagedRemoteFilesView injectPagedRemoteFilesView(PagedRemoteFilesView instance) {
    PagedRemoteFilesView_MembersInjector.injectQuickTourLoadingListener(instance, quickTourLoadingListener());
    // The view must call get() on each Lazy to reach the dependency. Changing a member to an eager
    // value here also requires changing the field type in PagedRemoteFilesView_MembersInjector and
    // the view itself.
    PagedRemoteFilesView_MembersInjector.injectMessageBuilderFactory(instance, DoubleCheck.lazy(provideSnackBarMessageBuilderFactoryProvider));
    PagedRemoteFilesView_MembersInjector.injectUploadMessageManager(instance, DoubleCheck.lazy(provideUploadMessageManagerProvider));
    PagedRemoteFilesView_MembersInjector.injectChromecastModel(instance, DoubleCheck.lazy(provideChromecastModelProvider));
    PagedRemoteFilesView_MembersInjector.injectDeleteFilesEventTracker(instance, DoubleCheck.lazy(provideRemoteFilesScreenDeleteFilesEventTrackerProvider));
    PagedRemoteFilesView_MembersInjector.injectFilesLoadingModel(instance, DoubleCheck.lazy(provideFilesLoadingModelProvider));
    PagedRemoteFilesView_MembersInjector.injectPathProvider(instance, DoubleCheck.lazy(provideEvmeLixPathProvider));
    // Feature availability is read through the provider field here, whereas the default view and
    // SearchActivity call the module factory directly.
    PagedRemoteFilesView_MembersInjector.injectGalleroFeatureAvailability(instance, DoubleCheck.lazy(provideGalleroFeatureAvailabilityProvider));
    PagedRemoteFilesView_MembersInjector.injectGalleroLicenseAvailability(instance, DoubleCheck.lazy(provideGalleroLicenseAvailabilityProvider));
    PagedRemoteFilesView_MembersInjector.injectEncryptedRemoteFilePathPredicate(instance, DoubleCheck.lazy(encryptedRemoteFilePathPredicateProvider));
    // The repository and the plain FileInfoDecorator are injected only into this view. The other
    // remote views receive the IFileInfoDecorator provider or no repository at all.
    PagedRemoteFilesView_MembersInjector.injectRemoteFileInfoRepository(instance, DoubleCheck.lazy(provideRemoteFileInfoRepositoryProvider));
    PagedRemoteFilesView_MembersInjector.injectFileInfoDecorator(instance, DoubleCheck.lazy(fileInfoDecoratorProvider));
    PagedRemoteFilesView_MembersInjector.injectLocalToRemoteFilePathTransformation(instance, DoubleCheck.lazy(provideLocalToRemoteFilePathTransformationProvider));
    PagedRemoteFilesView_MembersInjector.injectPreferenceSettingsManager(instance, DoubleCheck.lazy(preferenceSettingsManagerProvider));
    PagedRemoteFilesView_MembersInjector.injectNetworkAvailability(instance, DoubleCheck.lazy(provideNetworkAvailabilityProvider));
    PagedRemoteFilesView_MembersInjector.injectUpload(instance, DoubleCheck.lazy(provideUploadProvider));
    PagedRemoteFilesView_MembersInjector.injectUploadExceptionTransformation(instance, DoubleCheck.lazy(uploadExceptionTransformationProvider));
    PagedRemoteFilesView_MembersInjector.injectUserReview(instance, DoubleCheck.lazy(provideUserReviewProvider));
    PagedRemoteFilesView_MembersInjector.injectQuickTourLoadingEventSubscriber(instance, quickTourLoadingEventSubscriber());
    PagedRemoteFilesView_MembersInjector.injectSwipeToRefreshListener(instance, swipeToRefreshListener());
    return instance;
  }
}
