/*
 * Fills the injectable fields of a VideoPlayerView from twelve providers, acting as a Dagger
 * MembersInjector. The constructor and the static create factory only store one Provider per
 * dependency. injectMembers then asks each provider for a value and passes it to a matching static
 * inject method, which assigns the field directly. The static inject methods can also be called on
 * their own to set a single field. Fields are assigned in a fixed order, but none of these methods
 * reads one field while setting another.
 */
package com.belnonex.evmelix.views.player.view;

import com.sellalin.zuzik.multipleplayermvp.interfaces.MultiplePlayer;
import com.belnonex.evmelix.bll.clipboard.ClipboardProcessingPredicate;
import com.belnonex.evmelix.chromecast.ChromecastModel;
import com.belnonex.evmelix.chromecast.ChromecastVideoModel;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.manager.interfaces.IFavoritesController;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.dependency_injection.qualifiers.message.SnackBarMessage;
import com.belnonex.evmelix.dialogs.stylized.tracking.DeleteFilesEventTracker;
import com.belnonex.evmelix.loading.camera_upload_interstitial.ActivityScreenNavigator;
import com.belnonex.evmelix.manager.permission.teamfolder_permission_loader.FolderPermissionLoader;
import com.belnonex.evmelix.player.annotation.MediaPlayer;
import com.belnonex.evmelix.player.player_mode.PlayerMode;
import com.belnonex.evmelix.predicate.file_info.TaltaFenFilePredicate;
import com.belnonex.evmelix.simulate.SimulateController;
import com.belnonex.evmelix.tracking.video_player.VideoPlayerEventTrackerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoPlayerView_MembersInjector implements MembersInjector<VideoPlayerView> {
  /**
   * The class holds providers rather than resolved values, so every injectMembers call makes a new
   * get() call on each one. Whether that returns a fresh or a shared object depends on the
   * provider's binding, not on this class.
   */
  private final Provider<MultiplePlayer.Model<FileInfo, PlayerMode.Mode>> playerModelProvider;

  private final Provider<ChromecastModel> chromecastModelProvider;

  private final Provider<ChromecastVideoModel> chromecastVideoModelProvider;

  private final Provider<MessageBuilderFactory> messageBuilderFactoryProvider;

  private final Provider<VideoPlayerEventTrackerFactory>
      videoPlayerEventTrackerFactoryProvider;

  private final Provider<DeleteFilesEventTracker> deleteFilesEventTrackerProvider;

  private final Provider<FolderPermissionLoader> folderPermissionLoaderProvider;

  private final Provider<ClipboardProcessingPredicate>
      clipboardProcessingPredicateProvider;

  private final Provider<TaltaFenFilePredicate> taltaFenFilePredicateProvider;

  private final Provider<IFavoritesController> favoritesControllerProvider;

  private final Provider<SimulateController> simulateControllerProvider;

  private final Provider<ActivityScreenNavigator> activityScreenNavigatorProvider;

  /**
   * Stores the providers without calling get on any of them, so no dependency is created until
   * injectMembers runs. Every parameter has a distinct type, so passing providers in the wrong
   * order fails to compile instead of wiring the wrong object.
   */
  public VideoPlayerView_MembersInjector(
      Provider<MultiplePlayer.Model<FileInfo, PlayerMode.Mode>> playerModelProvider,
      Provider<ChromecastModel> chromecastModelProvider,
      Provider<ChromecastVideoModel> chromecastVideoModelProvider,
      Provider<MessageBuilderFactory> messageBuilderFactoryProvider,
      Provider<VideoPlayerEventTrackerFactory> videoPlayerEventTrackerFactoryProvider,
      Provider<DeleteFilesEventTracker> deleteFilesEventTrackerProvider,
      Provider<FolderPermissionLoader> folderPermissionLoaderProvider,
      Provider<ClipboardProcessingPredicate> clipboardProcessingPredicateProvider,
      Provider<TaltaFenFilePredicate> taltaFenFilePredicateProvider,
      Provider<IFavoritesController> favoritesControllerProvider,
      Provider<SimulateController> simulateControllerProvider,
      Provider<ActivityScreenNavigator> activityScreenNavigatorProvider) {
    this.playerModelProvider = playerModelProvider;
    this.chromecastModelProvider = chromecastModelProvider;
    this.chromecastVideoModelProvider = chromecastVideoModelProvider;
    this.messageBuilderFactoryProvider = messageBuilderFactoryProvider;
    this.videoPlayerEventTrackerFactoryProvider = videoPlayerEventTrackerFactoryProvider;
    this.deleteFilesEventTrackerProvider = deleteFilesEventTrackerProvider;
    this.folderPermissionLoaderProvider = folderPermissionLoaderProvider;
    this.clipboardProcessingPredicateProvider = clipboardProcessingPredicateProvider;
    this.taltaFenFilePredicateProvider = taltaFenFilePredicateProvider;
    this.favoritesControllerProvider = favoritesControllerProvider;
    this.simulateControllerProvider = simulateControllerProvider;
    this.activityScreenNavigatorProvider = activityScreenNavigatorProvider;
  }

  /**
   * Only forwards to the constructor. It returns the MembersInjector interface type, so callers
   * depend on the interface rather than on this class.
   */
  public static MembersInjector<VideoPlayerView> create(
      Provider<MultiplePlayer.Model<FileInfo, PlayerMode.Mode>> playerModelProvider,
      Provider<ChromecastModel> chromecastModelProvider,
      Provider<ChromecastVideoModel> chromecastVideoModelProvider,
      Provider<MessageBuilderFactory> messageBuilderFactoryProvider,
      Provider<VideoPlayerEventTrackerFactory> videoPlayerEventTrackerFactoryProvider,
      Provider<DeleteFilesEventTracker> deleteFilesEventTrackerProvider,
      Provider<FolderPermissionLoader> folderPermissionLoaderProvider,
      Provider<ClipboardProcessingPredicate> clipboardProcessingPredicateProvider,
      Provider<TaltaFenFilePredicate> taltaFenFilePredicateProvider,
      Provider<IFavoritesController> favoritesControllerProvider,
      Provider<SimulateController> simulateControllerProvider,
      Provider<ActivityScreenNavigator> activityScreenNavigatorProvider) {
    return new VideoPlayerView_MembersInjector(
        playerModelProvider,
        chromecastModelProvider,
        chromecastVideoModelProvider,
        messageBuilderFactoryProvider,
        videoPlayerEventTrackerFactoryProvider,
        deleteFilesEventTrackerProvider,
        folderPermissionLoaderProvider,
        clipboardProcessingPredicateProvider,
        taltaFenFilePredicateProvider,
        favoritesControllerProvider,
        simulateControllerProvider,
        activityScreenNavigatorProvider);
  }

  @Override
  public void injectMembers(VideoPlayerView instance) {
    // Resolves each provider once per call, in declaration order, and writes the value straight
    // into the matching field. If a provider throws, the sequence stops: earlier fields stay set
    // and later ones keep their previous values. With a null instance, the first provider's get
    // still runs, and then the assignment throws a NullPointerException.
    injectPlayerModel(instance, playerModelProvider.get());
    injectChromecastModel(instance, chromecastModelProvider.get());
    injectChromecastVideoModel(instance, chromecastVideoModelProvider.get());
    injectMessageBuilderFactory(instance, messageBuilderFactoryProvider.get());
    injectVideoPlayerEventTrackerFactory(instance, videoPlayerEventTrackerFactoryProvider.get());
    injectDeleteFilesEventTracker(instance, deleteFilesEventTrackerProvider.get());
    injectFolderPermissionLoader(instance, folderPermissionLoaderProvider.get());
    injectClipboardProcessingPredicate(instance, clipboardProcessingPredicateProvider.get());
    injectTaltaFenFilePredicate(instance, taltaFenFilePredicateProvider.get());
    injectFavoritesController(instance, favoritesControllerProvider.get());
    injectSimulateController(instance, simulateControllerProvider.get());
    injectActivityScreenNavigator(instance, activityScreenNavigatorProvider.get());
  }

  /**
   * The assignment is a direct field write with no setter, so this field, like the others, must be
   * visible from this package.
   */
  public static void injectPlayerModel(VideoPlayerView instance,
      MultiplePlayer.Model<FileInfo, PlayerMode.Mode> playerModel) {
    instance.playerModel = playerModel;
  }

  public static void injectChromecastModel(VideoPlayerView instance,
      ChromecastModel chromecastModel) {
    instance.chromecastModel = chromecastModel;
  }

  public static void injectChromecastVideoModel(VideoPlayerView instance,
      ChromecastVideoModel chromecastVideoModel) {
    instance.chromecastVideoModel = chromecastVideoModel;
  }

  /**
   * The SnackBarMessage qualifier marks which MessageBuilderFactory binding this field wants, so
   * the provider supplied for it must be the one bound under that qualifier.
   */
  @SnackBarMessage
  public static void injectMessageBuilderFactory(VideoPlayerView instance,
      MessageBuilderFactory messageBuilderFactory) {
    instance.messageBuilderFactory = messageBuilderFactory;
  }

  public static void injectVideoPlayerEventTrackerFactory(VideoPlayerView instance,
      VideoPlayerEventTrackerFactory videoPlayerEventTrackerFactory) {
    instance.videoPlayerEventTrackerFactory = videoPlayerEventTrackerFactory;
  }

  /**
   * Likewise, the MediaPlayer qualifier picks the DeleteFilesEventTracker binding for this field.
   * A tracker bound without the qualifier is a separate binding.
   */
  @MediaPlayer
  public static void injectDeleteFilesEventTracker(VideoPlayerView instance,
      DeleteFilesEventTracker deleteFilesEventTracker) {
    instance.deleteFilesEventTracker = deleteFilesEventTracker;
  }

  public static void injectFolderPermissionLoader(VideoPlayerView instance,
      FolderPermissionLoader folderPermissionLoader) {
    instance.folderPermissionLoader = folderPermissionLoader;
  }

  public static void injectClipboardProcessingPredicate(VideoPlayerView instance,
      ClipboardProcessingPredicate clipboardProcessingPredicate) {
    instance.clipboardProcessingPredicate = clipboardProcessingPredicate;
  }

  public static void injectTaltaFenFilePredicate(VideoPlayerView instance,
      TaltaFenFilePredicate taltaFenFilePredicate) {
    instance.taltaFenFilePredicate = taltaFenFilePredicate;
  }

  public static void injectFavoritesController(VideoPlayerView instance,
      IFavoritesController favoritesController) {
    instance.favoritesController = favoritesController;
  }

  public static void injectSimulateController(VideoPlayerView instance,
      SimulateController simulateController) {
    instance.simulateController = simulateController;
  }

  /**
   * This is last in the injection order. Like every setter here, it does no null check, so a
   * provider returning null leaves the field null.
   */
  public static void injectActivityScreenNavigator(VideoPlayerView instance,
      ActivityScreenNavigator activityScreenNavigator) {
    instance.activityScreenNavigator = activityScreenNavigator;
  }
}
