package com.belnonex.evmelix.dependency_injection.components;
import com.sellalin.zuzik.multipleplayermvp.interfaces.MultiplePlayer;
import com.belnonex.evmelix.activity.PlayerActivity;
import com.belnonex.evmelix.activity.PlayerActivity_MembersInjector;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.base.ForceLogoutSupportActivity_MembersInjector;
import com.belnonex.evmelix.base.spyableactivity.BaseSpyableActivity_MembersInjector;
import com.belnonex.evmelix.bll.clipboard.ClipboardProcessingPredicate;
import com.belnonex.evmelix.chromecast.ChromecastModel;
import com.belnonex.evmelix.chromecast.ChromecastVideoModel;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.exception.TryCatchExceptionHandler;
import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.core.manager.interfaces.FeatureLoaderState;
import com.belnonex.evmelix.core.manager.interfaces.IFavoritesController;
import com.belnonex.evmelix.core.manager.interfaces.IFeaturesLoader;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.settings.EditShareLinkSettings;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize;
import com.belnonex.evmelix.loading.camera_upload.base.CameraUploadValidator;
import com.belnonex.evmelix.loading.camera_upload.history.CameraUploadHistoryRepository;
import com.belnonex.evmelix.loading.camera_upload_interstitial.ActivityScreenNavigator;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.loading.upload.loading_model.FilesLoadingModel;
import com.belnonex.evmelix.manager.EncryptionManager;
import com.belnonex.evmelix.player.player_mode.PlayerMode;
import com.belnonex.evmelix.review.UserReview;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.settings.presentation.SettingsView;
import com.belnonex.evmelix.settings.presentation.SettingsView_MembersInjector;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.FoldersForUploadFragment;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.FoldersForUploadFragment_MembersInjector;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail_provider.cached_provider.CachedFolderThumbnailsProvider;
import com.belnonex.evmelix.settings.presentation.fragment.BaseSettingsFragment_MembersInjector;
import com.belnonex.evmelix.settings.presentation.fragment.CameraUploadSettingsFragment;
import com.belnonex.evmelix.settings.presentation.fragment.CameraUploadSettingsFragment_MembersInjector;
import com.belnonex.evmelix.settings.presentation.fragment.SettingsFragment;
import com.belnonex.evmelix.settings.presentation.fragment.SettingsFragment_MembersInjector;
import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;
import com.belnonex.evmelix.views.entity_view.entity_item_view.AbstractEvmeLixEntityItemView_MembersInjector;
import com.belnonex.evmelix.views.entity_view.entity_item_view.EvmeLixListShareLinkEntityItemView;
import com.belnonex.evmelix.views.entity_view.entity_item_view.EvmeLixListShareLinkEntityItemView_MembersInjector;
import com.belnonex.evmelix.views.entity_view.screen.share.ShareFilesView;
import com.belnonex.evmelix.views.entity_view.screen.share.ShareFilesView_MembersInjector;
import com.belnonex.evmelix.views.player.fragment.AudioPlayerSourceFragment;
import com.belnonex.evmelix.views.player.fragment.AudioPlayerSourceFragment_MembersInjector;
import com.belnonex.evmelix.views.player.fragment.VideoPlayerSourceFragment;
import com.belnonex.evmelix.views.player.fragment.VideoPlayerSourceFragment_MembersInjector;
import com.belnonex.evmelix.views.player.view.AudioPlayerView;
import com.belnonex.evmelix.views.player.view.AudioPlayerView_MembersInjector;
import com.belnonex.evmelix.views.player.view.FileTextDetailView;
import com.belnonex.evmelix.views.player.view.FileTextDetailView_MembersInjector;
import com.belnonex.evmelix.views.player.view.PlayerControlView;
import com.belnonex.evmelix.views.player.view.PlayerControlView_MembersInjector;
import com.belnonex.evmelix.views.player.view.PlayerSourcesView;
import com.belnonex.evmelix.views.player.view.PlayerSourcesView_MembersInjector;
import com.belnonex.evmelix.views.player.view.VideoPlayerView;
import com.belnonex.evmelix.views.player.view.VideoPlayerView_MembersInjector;
import com.belnonex.evmelix.views.share.file.ShareFileBottomSheetWrapper;
import com.belnonex.evmelix.views.share.file.ShareFileBottomSheetWrapper_MembersInjector;
import com.belnonex.evmelix.views.share_edit.EditShareLinkDialogView;
import com.belnonex.evmelix.views.share_edit.EditShareLinkDialogView_MembersInjector;
import com.belnonex.evmelix.views.uploadstatus.UploadMessageManager;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Holds one Provider field per binding. The inject methods read each field when they run, so every
 * field must be assigned before any inject method is called, or the get() call throws a
 * NullPointerException. Bindings without a field, such as errorTracker() or
 * folderPermissionLoader(), come from helper methods that are called again for each injection.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<ActivityScreenNavigator> provideActivityScreenNavigatorProvider;

  private Provider<CachedFolderThumbnailsProvider> cachedFolderThumbnailsProvider;

  private Provider<CameraUploadHistoryRepository> provideCameraUploadHistoryRepositoryProvider;

  private Provider<CameraUploadValidator> cameraUploadValidatorProvider;

  private Provider<ChromecastModel> provideChromecastModelProvider;

  private Provider<ChromecastVideoModel> provideChromecastVideoModelProvider;

  private Provider<ClipboardProcessingPredicate> provideClipboardProcessingPredicateProvider;

  private Provider<ApiClientWrapper> provideDefaultApiClientWrapperProvider;

  private Provider<EditShareLinkSettings> provideEditShareLinkSettingsProvider;

  private Provider<EventTracker<TrackingPage, TrackingEvent>> provideEventTrackerProvider;

  private Provider<FilesLoadingModel<ProgressDisplayViewService>> provideFilesLoadingModelProvider;

  private Provider<IFavoritesController> provideFavoritesControllerProvider;

  private Provider<MultiplePlayer.Model<FileInfo, PlayerMode.Mode>> provideMultiplePlayerModelProvider;

  private Provider<IFileInfoDecorator> provideFileInfoDecoratorProvider;

  private Provider<IFeaturesLoader<FeatureLoaderState>> provideFeaturesLoaderProvider;

  private Provider<MessageBuilderFactory> provideBottomToastMessageMessageBuilderFactoryProvider;

  private Provider<MessageBuilderFactory> provideSnackBarMessageBuilderFactoryProvider;

  private Provider<UploadMessageManager> provideUploadMessageManagerProvider;

  private Provider<TryCatchExceptionHandler> provideTryCatchExceptionHandlerProvider;

  private Provider<ThumbnailSize> provideListItemThumbnailSizeProvider;

  private Provider<Logger> provideLoggerProvider;
  
  private Provider<UserReview> provideUserReviewProvider;

  private Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;

  private Provider<EncryptionManager> encryptionManagerProvider;

  /**
   * Fills the injectable members of an activity that already exists and returns that same object,
   * so a caller can inject and keep using the instance in one expression. Members declared on
   * superclasses are set first, then those declared on PlayerActivity itself. Keeping that order
   * means the subclass members are assigned after everything they might rely on from the base
   * classes.
   */
  private PlayerActivity injectPlayerActivity(PlayerActivity instance) {
    ForceLogoutSupportActivity_MembersInjector.injectContext(instance, context());
    ForceLogoutSupportActivity_MembersInjector.injectErrorTracker(instance, errorTracker());
    // Every get() is a fresh lookup. Whether two views share one tracker depends on how the
    // binding behind this provider is scoped, not on this method.
    BaseSpyableActivity_MembersInjector.injectTracker(instance, provideEventTrackerProvider.get());
    PlayerActivity_MembersInjector.injectMessageBuilderFactory(
        instance, provideSnackBarMessageBuilderFactoryProvider.get());
    PlayerActivity_MembersInjector.injectErrorPresenterFactory(
        instance, multiplePlayerErrorPresenterFactory());
    return instance;
  }

  /**
   * The player views, the source fragments and the share-link list item all take their player
   * model from provideMultiplePlayerModelProvider. If that binding hands out one shared model,
   * they all observe the same playback state. If it does not, each gets its own copy.
   */
  private PlayerControlView injectPlayerControlView(PlayerControlView instance) {
    PlayerControlView_MembersInjector.injectPlayerModel(
        instance, provideMultiplePlayerModelProvider.get());
    return instance;
  }

  private PlayerSourcesView injectPlayerSourcesView(PlayerSourcesView instance) {
    PlayerSourcesView_MembersInjector.injectPlayerModel(
        instance, provideMultiplePlayerModelProvider.get());
    return instance;
  }

  private FileTextDetailView injectFileTextDetailView(FileTextDetailView instance) {
    FileTextDetailView_MembersInjector.injectFileInfoDecorator(
        instance, provideFileInfoDecoratorProvider.get());
    return instance;
  }

  /**
   * Sets fields only and never calls into the view, so it can run before the view is attached.
   * Helper-built values such as audioPlayerEventTrackerFactory() are created anew on each call, so
   * two AudioPlayerView instances never share them through this method.
   */
  private AudioPlayerView injectAudioPlayerView(AudioPlayerView instance) {
    AudioPlayerView_MembersInjector.injectPlayerModel(
        instance, provideMultiplePlayerModelProvider.get());
    AudioPlayerView_MembersInjector.injectAudioPlayerEventTrackerFactory(
        instance, audioPlayerEventTrackerFactory());
    AudioPlayerView_MembersInjector.injectDeleteFilesEventTracker(
        instance, mediaPlayerDeleteFilesEventTracker());
    AudioPlayerView_MembersInjector.injectChromecastModel(
        instance, provideChromecastModelProvider.get());
    AudioPlayerView_MembersInjector.injectMessageBuilderFactory(
        instance, provideSnackBarMessageBuilderFactoryProvider.get());
    AudioPlayerView_MembersInjector.injectFolderPermissionLoader(
        instance, folderPermissionLoader());
    AudioPlayerView_MembersInjector.injectFavoritesController(
        instance, provideFavoritesControllerProvider.get());
    AudioPlayerView_MembersInjector.injectClipboardProcessingPredicate(
        instance, provideClipboardProcessingPredicateProvider.get());
    AudioPlayerView_MembersInjector.injectTaltaFenFilePredicate(
        instance, taltaFenFilePredicate());
    AudioPlayerView_MembersInjector.injectSimulateController(
        instance, simulateController());
    return instance;
  }

  private AudioPlayerSourceFragment injectAudioPlayerSourceFragment(
      AudioPlayerSourceFragment instance) {
    AudioPlayerSourceFragment_MembersInjector.injectPlayerModel(
        instance, provideMultiplePlayerModelProvider.get());
    AudioPlayerSourceFragment_MembersInjector.injectChromecastModel(
        instance, provideChromecastModelProvider.get());
    return instance;
  }

  /**
   * The video view takes both Chromecast models plus the screen navigator, while the audio view
   * takes only ChromecastModel. Adding casting to audio therefore needs a new injector call here
   * as well as a new member on the view.
   */
  private VideoPlayerView injectVideoPlayerView(VideoPlayerView instance) {
    VideoPlayerView_MembersInjector.injectPlayerModel(
        instance, provideMultiplePlayerModelProvider.get());
    VideoPlayerView_MembersInjector.injectChromecastModel(
        instance, provideChromecastModelProvider.get());
    VideoPlayerView_MembersInjector.injectChromecastVideoModel(
        instance, provideChromecastVideoModelProvider.get());
    VideoPlayerView_MembersInjector.injectMessageBuilderFactory(
        instance, provideSnackBarMessageBuilderFactoryProvider.get());
    VideoPlayerView_MembersInjector.injectVideoPlayerEventTrackerFactory(
        instance, videoPlayerEventTrackerFactory());
    VideoPlayerView_MembersInjector.injectDeleteFilesEventTracker(
        instance, mediaPlayerDeleteFilesEventTracker());
    VideoPlayerView_MembersInjector.injectFolderPermissionLoader(
        instance, folderPermissionLoader());
    VideoPlayerView_MembersInjector.injectClipboardProcessingPredicate(
        instance, provideClipboardProcessingPredicateProvider.get());
    VideoPlayerView_MembersInjector.injectTaltaFenFilePredicate(
        instance, taltaFenFilePredicate());
    VideoPlayerView_MembersInjector.injectFavoritesController(
        instance, provideFavoritesControllerProvider.get());
    VideoPlayerView_MembersInjector.injectSimulateController(
        instance, simulateController());
    VideoPlayerView_MembersInjector.injectActivityScreenNavigator(
        instance, provideActivityScreenNavigatorProvider.get());
    return instance;
  }

  private VideoPlayerSourceFragment injectVideoPlayerSourceFragment(
      VideoPlayerSourceFragment instance) {
    VideoPlayerSourceFragment_MembersInjector.injectPlayerModel(
        instance, provideMultiplePlayerModelProvider.get());
    VideoPlayerSourceFragment_MembersInjector.injectChromecastVideoModel(
        instance, provideChromecastVideoModelProvider.get());
    VideoPlayerSourceFragment_MembersInjector.injectChromecastModel(
        instance, provideChromecastModelProvider.get());
    return instance;
  }

  private SettingsView injectSettingsView(SettingsView instance) {
    SettingsView_MembersInjector.injectUploadMessageManager(
        instance, provideUploadMessageManagerProvider.get());
    SettingsView_MembersInjector.injectFilesLoadingModel(
        instance, provideFilesLoadingModelProvider.get());
    return instance;
  }

  /**
   * Assigns the base-class view model provider before the members declared on SettingsFragment,
   * following the same superclass-first order used for activities.
   */
  private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
    BaseSettingsFragment_MembersInjector.injectViewModelProvider(
        instance, typedViewModelProviderOfSettingsViewModel());
    SettingsFragment_MembersInjector.injectCameraUploadSettingsEventTracker(
        instance, cameraUploadSettingsEventTracker());
    SettingsFragment_MembersInjector.injectCameraUploadUtils(
        instance, cameraUploadUtils());
    SettingsFragment_MembersInjector.injectCameraUploadActivationController(
        instance, cameraUploadActivationController());
    SettingsFragment_MembersInjector.injectCameraUploadHistoryRepository(
        instance, provideCameraUploadHistoryRepositoryProvider.get());
    SettingsFragment_MembersInjector.injectErrorTracker(instance, errorTracker());
    SettingsFragment_MembersInjector.injectEncryptionFeatureAvailability(
        instance, encryptionRxAvailability());
    SettingsFragment_MembersInjector.injectEventTracker(instance, settingsEventTracker());
    SettingsFragment_MembersInjector.injectPinProtectionSettingsEventTracker(
        instance, pinProtectionSettingsEventTracker());
    SettingsFragment_MembersInjector.injectEncryptionManager(
        instance, encryptionManagerProvider.get());
    SettingsFragment_MembersInjector.injectPreferenceSettingsManager(
        instance, preferenceSettingsManagerProvider.get());
    SettingsFragment_MembersInjector.injectTryCatchExceptionHandler(
        instance, provideTryCatchExceptionHandlerProvider.get());
    // Settings messages use the bottom-toast factory, while the other screens here use the
    // snack-bar factory. Both are MessageBuilderFactory, so the type cannot tell them apart:
    // swapping the two fields compiles fine and only changes what the user sees.
    SettingsFragment_MembersInjector.injectMessageBuilderFactory(instance, 
        provideBottomToastMessageMessageBuilderFactoryProvider.get());
    SettingsFragment_MembersInjector.injectOnLoadFolders(
        instance, onLoadFolders());
    SettingsFragment_MembersInjector.injectOnPickAndSaveFolder(
        instance, onPickAndSaveFolder());
    return instance;
  }

  /**
   * Shares the base settings injection with SettingsFragment. Bindings that both fragments need,
   * such as cameraUploadUtils() or onLoadFolders(), are requested separately for each fragment.
   */
  private CameraUploadSettingsFragment injectCameraUploadSettingsFragment(
      CameraUploadSettingsFragment instance) {
    BaseSettingsFragment_MembersInjector.injectViewModelProvider(
        instance, typedViewModelProviderOfSettingsViewModel());
    CameraUploadSettingsFragment_MembersInjector.injectCameraUploadSettingsEventTracker(
        instance, cameraUploadSettingsEventTracker());
    CameraUploadSettingsFragment_MembersInjector.injectSnackBarBuilderFactory(
        instance, provideSnackBarMessageBuilderFactoryProvider.get());
    CameraUploadSettingsFragment_MembersInjector.injectCameraUploadHistoryRepository(
        instance, provideCameraUploadHistoryRepositoryProvider.get());
    CameraUploadSettingsFragment_MembersInjector.injectCameraUploadUtils(
        instance, cameraUploadUtils());
    CameraUploadSettingsFragment_MembersInjector.injectCameraUploadMobileAutoResumeModel(
        instance, cameraUploadMobileAutoResumeModel());
    CameraUploadSettingsFragment_MembersInjector.injectCameraUploadValidator(
        instance, cameraUploadValidatorProvider.get());
    CameraUploadSettingsFragment_MembersInjector.injectCameraUploadActivationController(
        instance, cameraUploadActivationController());
    CameraUploadSettingsFragment_MembersInjector.injectPreferenceSettingsManager(
        instance, preferenceSettingsManagerProvider.get());
    CameraUploadSettingsFragment_MembersInjector.injectOnLoadFolders(
        instance, onLoadFolders());
    return instance;
  }

  /**
   * onLoadFolders() and onPickAndSaveFolder() are the same kinds of callbacks handed to the
   * settings fragments. Each call to those helpers produces its own value for this fragment.
   */
  private FoldersForUploadFragment injectFoldersForUploadFragment(
      FoldersForUploadFragment instance) {
    FoldersForUploadFragment_MembersInjector.injectFolderForUploadEventTracker(
        instance, folderForUploadEventTracker());
    FoldersForUploadFragment_MembersInjector.injectFolderThumbnailProvider(
        instance, cachedFolderThumbnailsProvider.get());
    FoldersForUploadFragment_MembersInjector.injectOnLoadFolders(
        instance, onLoadFolders());
    FoldersForUploadFragment_MembersInjector.injectValidateFolders(
        instance, onValidateFolders());
    FoldersForUploadFragment_MembersInjector.injectAdapter(
        instance, selectAutoUploadFolderAdapter());
    FoldersForUploadFragment_MembersInjector.injectOnPickAndSaveFolder(
        instance, onPickAndSaveFolder());
    FoldersForUploadFragment_MembersInjector.injectAutoUploadFoldersObserver(
        instance, autoUploadFoldersObserver());
    return instance;
  }

  /**
   * The snack-bar factory and the event tracker go through the same providers as the player
   * screens, so this view shares them on the same terms as those screens.
   */
  private ShareFilesView injectShareFilesView(ShareFilesView instance) {
    ShareFilesView_MembersInjector.injectUploadMessageManager(
        instance, provideUploadMessageManagerProvider.get());
    ShareFilesView_MembersInjector.injectFilesLoadingModel(
        instance, provideFilesLoadingModelProvider.get());
    ShareFilesView_MembersInjector.injectEventTracker(
        instance, provideEventTrackerProvider.get());
    ShareFilesView_MembersInjector.injectNetworkAvailability(
        instance, networkAvailability());
    ShareFilesView_MembersInjector.injectMessageBuilderFactory(
        instance, provideSnackBarMessageBuilderFactoryProvider.get());
    ShareFilesView_MembersInjector.injectTaltaFenFilePredicate(
        instance, taltaFenFilePredicate());
    ShareFilesView_MembersInjector.injectRemoteFilePredicate(
        instance, remoteFilePredicate());
    ShareFilesView_MembersInjector.injectSwipeToRefreshListener(
        instance, swipeToRefreshListener());
    return instance;
  }

  /**
   * iShareLinksManager() is requested again here, as it is for the list item view and the bottom
   * sheet. These views only hold the same manager if that helper returns one.
   */
  private EditShareLinkDialogView injectEditShareLinkDialogView(EditShareLinkDialogView instance) {
    EditShareLinkDialogView_MembersInjector.injectShareLinkManager(
        instance, iShareLinksManager());
    EditShareLinkDialogView_MembersInjector.injectFeaturesLoader(
        instance, provideFeaturesLoaderProvider.get());
    EditShareLinkDialogView_MembersInjector.injectTracker(
        instance, editShareLinkViewEventTracker());
    EditShareLinkDialogView_MembersInjector.injectMessageBuilderFactory(
        instance, provideSnackBarMessageBuilderFactoryProvider.get());
    EditShareLinkDialogView_MembersInjector.injectEditShareLinkSettings(
        instance, provideEditShareLinkSettingsProvider.get());
    EditShareLinkDialogView_MembersInjector.injectShareLinkEditor(
        instance, shareLinkEditor());
    EditShareLinkDialogView_MembersInjector.injectFolderPermissionLoader(
        instance, folderPermissionLoader());
    EditShareLinkDialogView_MembersInjector.injectTaltaFenFilePredicate(
        instance, taltaFenFilePredicate());
    EditShareLinkDialogView_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
    EditShareLinkDialogView_MembersInjector.injectTryCatchExceptionHandler(
        instance, provideTryCatchExceptionHandlerProvider.get());
    return instance;
  }

  /**
   * Members declared on AbstractEvmeLixEntityItemView are set before the list-item-specific player
   * model and thumbnail size.
   */
  private EvmeLixListShareLinkEntityItemView injectEvmeLixListShareLinkEntityItemView(
      EvmeLixListShareLinkEntityItemView instance) {
    AbstractEvmeLixEntityItemView_MembersInjector.injectFileInfoDecorator(
        instance, provideFileInfoDecoratorProvider.get());
    AbstractEvmeLixEntityItemView_MembersInjector.injectShareLinksManager(
        instance, iShareLinksManager());
    AbstractEvmeLixEntityItemView_MembersInjector.injectShouldShowEncryptionIconPredicate(
        instance, shouldShowEncryptionIconPredicate());
    EvmeLixListShareLinkEntityItemView_MembersInjector.injectPlayerModel(
        instance, provideMultiplePlayerModelProvider.get());
    EvmeLixListShareLinkEntityItemView_MembersInjector.injectThumbnailSize(
        instance, provideListItemThumbnailSizeProvider.get());
    return instance;
  }

  /**
   * Only the UserReview member is deferred. Every other member is resolved while this method runs.
   */
  private ShareFileBottomSheetWrapper injectShareFileBottomSheetWrapper(
      ShareFileBottomSheetWrapper instance) {
    ShareFileBottomSheetWrapper_MembersInjector.injectTracker(
        instance, provideEventTrackerProvider.get());
    ShareFileBottomSheetWrapper_MembersInjector.injectShareLinksManager(
        instance, iShareLinksManager());
    ShareFileBottomSheetWrapper_MembersInjector.injectMessageBuilderFactory(
        instance, provideSnackBarMessageBuilderFactoryProvider.get());
    ShareFileBottomSheetWrapper_MembersInjector.injectApiClientWrapper(
        instance, provideDefaultApiClientWrapperProvider.get());
    ShareFileBottomSheetWrapper_MembersInjector.injectShareLinkEntityRepository(
        instance, shareLinkEntityRepository());
    ShareFileBottomSheetWrapper_MembersInjector.injectTryCatchExceptionHandler(
        instance, provideTryCatchExceptionHandlerProvider.get());
    // DoubleCheck.lazy wraps the provider so no UserReview is built during injection. It is built
    // on the first get() of this Lazy and that same instance is returned on every later get(),
    // even from several threads. Passing provideUserReviewProvider.get() here instead would build
    // it at injection time, whether or not the sheet ever uses it.
    ShareFileBottomSheetWrapper_MembersInjector.injectUserReview(
        instance, DoubleCheck.lazy(provideUserReviewProvider));
    return instance;
  }

}
