/*
 * Fills the injectable fields of an AudioPlayerView with ten dependencies taken from Dagger
 * Provider objects. The constructor, or the static create factory, stores one provider per
 * dependency. Each injectMembers call then asks every provider for a value and hands it to the
 * matching static inject method, which writes it straight into a field of the view. The static
 * methods only assign, so they can also be called alone, for example to set a single field in a
 * test. Only the stored providers are kept between calls; the injector holds no reference to the
 * views it fills.
 */
package com.belnonex.evmelix.views.player.view;

import com.sellalin.zuzik.multipleplayermvp.interfaces.MultiplePlayer;
import com.belnonex.evmelix.bll.clipboard.ClipboardProcessingPredicate;
import com.belnonex.evmelix.chromecast.ChromecastModel;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.manager.interfaces.IFavoritesController;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.dependency_injection.qualifiers.message.SnackBarMessage;
import com.belnonex.evmelix.dialogs.stylized.tracking.DeleteFilesEventTracker;
import com.belnonex.evmelix.manager.permission.teamfolder_permission_loader.FolderPermissionLoader;
import com.belnonex.evmelix.player.annotation.MediaPlayer;
import com.belnonex.evmelix.player.player_mode.PlayerMode;
import com.belnonex.evmelix.predicate.file_info.TaltaFenFilePredicate;
import com.belnonex.evmelix.simulate.SimulateController;
import com.belnonex.evmelix.tracking.audio_player.AudioPlayerEventTrackerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AudioPlayerView_MembersInjector implements MembersInjector<AudioPlayerView> {
  /**
   * Each provider is read again on every injectMembers call, so whether two views receive the same
   * player model, or any other shared object, depends on how the binding behind the provider is
   * scoped, not on this class.
   */
  private final Provider<MultiplePlayer.Model<FileInfo, PlayerMode.Mode>> playerModelProvider;

  private final Provider<AudioPlayerEventTrackerFactory> audioPlayerEventTrackerFactoryProvider;

  private final Provider<DeleteFilesEventTracker> deleteFilesEventTrackerProvider;

  private final Provider<ChromecastModel> chromecastModelProvider;

  private final Provider<MessageBuilderFactory> messageBuilderFactoryProvider;

  private final Provider<FolderPermissionLoader> folderPermissionLoaderProvider;

  private final Provider<IFavoritesController> favoritesControllerProvider;

  private final Provider<ClipboardProcessingPredicate> clipboardProcessingPredicateProvider;

  private final Provider<TaltaFenFilePredicate> taltaFenFilePredicateProvider;

  private final Provider<SimulateController> simulateControllerProvider;

  /**
   * Keeps the ten providers as passed without checking them; a null provider is not noticed here
   * and only fails later, with a NullPointerException, when injectMembers calls get on it.
   */
  public AudioPlayerView_MembersInjector(
      Provider<MultiplePlayer.Model<FileInfo, PlayerMode.Mode>> playerModelProvider,
      Provider<AudioPlayerEventTrackerFactory> audioPlayerEventTrackerFactoryProvider,
      Provider<DeleteFilesEventTracker> deleteFilesEventTrackerProvider,
      Provider<ChromecastModel> chromecastModelProvider,
      Provider<MessageBuilderFactory> messageBuilderFactoryProvider,
      Provider<FolderPermissionLoader> folderPermissionLoaderProvider,
      Provider<IFavoritesController> favoritesControllerProvider,
      Provider<ClipboardProcessingPredicate> clipboardProcessingPredicateProvider,
      Provider<TaltaFenFilePredicate> taltaFenFilePredicateProvider,
      Provider<SimulateController> simulateControllerProvider) {
    this.playerModelProvider = playerModelProvider;
    this.audioPlayerEventTrackerFactoryProvider = audioPlayerEventTrackerFactoryProvider;
    this.deleteFilesEventTrackerProvider = deleteFilesEventTrackerProvider;
    this.chromecastModelProvider = chromecastModelProvider;
    this.messageBuilderFactoryProvider = messageBuilderFactoryProvider;
    this.folderPermissionLoaderProvider = folderPermissionLoaderProvider;
    this.favoritesControllerProvider = favoritesControllerProvider;
    this.clipboardProcessingPredicateProvider = clipboardProcessingPredicateProvider;
    this.taltaFenFilePredicateProvider = taltaFenFilePredicateProvider;
    this.simulateControllerProvider = simulateControllerProvider;
  }

  /**
   * Does the same as the constructor but returns the MembersInjector interface, so callers depend
   * only on injectMembers; each argument goes to the constructor parameter in the same position.
   */
  public static MembersInjector<AudioPlayerView> create(
      Provider<MultiplePlayer.Model<FileInfo, PlayerMode.Mode>> playerModelProvider,
      Provider<AudioPlayerEventTrackerFactory> audioPlayerEventTrackerFactoryProvider,
      Provider<DeleteFilesEventTracker> deleteFilesEventTrackerProvider,
      Provider<ChromecastModel> chromecastModelProvider,
      Provider<MessageBuilderFactory> messageBuilderFactoryProvider,
      Provider<FolderPermissionLoader> folderPermissionLoaderProvider,
      Provider<IFavoritesController> favoritesControllerProvider,
      Provider<ClipboardProcessingPredicate> clipboardProcessingPredicateProvider,
      Provider<TaltaFenFilePredicate> taltaFenFilePredicateProvider,
      Provider<SimulateController> simulateControllerProvider) {
    return new AudioPlayerView_MembersInjector(
        playerModelProvider,
        audioPlayerEventTrackerFactoryProvider,
        deleteFilesEventTrackerProvider,
        chromecastModelProvider,
        messageBuilderFactoryProvider,
        folderPermissionLoaderProvider,
        favoritesControllerProvider,
        clipboardProcessingPredicateProvider,
        taltaFenFilePredicateProvider,
        simulateControllerProvider);
  }

  /**
   * Sets the fields in a fixed order, from the player model down to the simulate controller. If
   * one provider's get throws, the fields before it are already set and the ones after it keep
   * their previous values, so the view is left partly injected. A null returned by a provider is
   * stored as is, with no check.
   */
  @Override
  public void injectMembers(AudioPlayerView instance) {
    injectPlayerModel(instance, playerModelProvider.get());
    injectAudioPlayerEventTrackerFactory(instance, audioPlayerEventTrackerFactoryProvider.get());
    injectDeleteFilesEventTracker(instance, deleteFilesEventTrackerProvider.get());
    injectChromecastModel(instance, chromecastModelProvider.get());
    injectMessageBuilderFactory(instance, messageBuilderFactoryProvider.get());
    injectFolderPermissionLoader(instance, folderPermissionLoaderProvider.get());
    injectFavoritesController(instance, favoritesControllerProvider.get());
    injectClipboardProcessingPredicate(instance, clipboardProcessingPredicateProvider.get());
    injectTaltaFenFilePredicate(instance, taltaFenFilePredicateProvider.get());
    injectSimulateController(instance, simulateControllerProvider.get());
  }

  /**
   * Assigns the field directly rather than through a setter, so AudioPlayerView must expose
   * playerModel to this package; the same holds for every field written by the static methods
   * below.
   */
  public static void injectPlayerModel(AudioPlayerView instance,
      MultiplePlayer.Model<FileInfo, PlayerMode.Mode> playerModel) {
    instance.playerModel = playerModel;
  }

  public static void injectAudioPlayerEventTrackerFactory(AudioPlayerView instance,
      AudioPlayerEventTrackerFactory audioPlayerEventTrackerFactory) {
    instance.audioPlayerEventTrackerFactory = audioPlayerEventTrackerFactory;
  }

  /**
   * The MediaPlayer qualifier marks which DeleteFilesEventTracker binding is meant for this field;
   * the method body itself just assigns whatever tracker it is given.
   */
  @MediaPlayer
  public static void injectDeleteFilesEventTracker(AudioPlayerView instance,
      DeleteFilesEventTracker deleteFilesEventTracker) {
    instance.deleteFilesEventTracker = deleteFilesEventTracker;
  }

  public static void injectChromecastModel(AudioPlayerView instance,
      ChromecastModel chromecastModel) {
    instance.chromecastModel = chromecastModel;
  }

  /**
   * The SnackBarMessage qualifier likewise marks which MessageBuilderFactory binding feeds this
   * field; the assignment does not check it.
   */
  @SnackBarMessage
  public static void injectMessageBuilderFactory(AudioPlayerView instance,
      MessageBuilderFactory messageBuilderFactory) {
    instance.messageBuilderFactory = messageBuilderFactory;
  }

  public static void injectFolderPermissionLoader(AudioPlayerView instance,
      FolderPermissionLoader folderPermissionLoader) {
    instance.folderPermissionLoader = folderPermissionLoader;
  }

  public static void injectFavoritesController(AudioPlayerView instance,
      IFavoritesController favoritesController) {
    instance.favoritesController = favoritesController;
  }

  public static void injectClipboardProcessingPredicate(AudioPlayerView instance,
      ClipboardProcessingPredicate clipboardProcessingPredicate) {
    instance.clipboardProcessingPredicate = clipboardProcessingPredicate;
  }

  public static void injectTaltaFenFilePredicate(AudioPlayerView instance,
      TaltaFenFilePredicate taltaFenFilePredicate) {
    instance.taltaFenFilePredicate = taltaFenFilePredicate;
  }

  /**
   * Last of the ten steps; calling injectMembers again on the same view overwrites this field and
   * all the others with fresh values from the providers.
   */
  public static void injectSimulateController(AudioPlayerView instance,
      SimulateController simulateController) {
    instance.simulateController = simulateController;
  }
}
