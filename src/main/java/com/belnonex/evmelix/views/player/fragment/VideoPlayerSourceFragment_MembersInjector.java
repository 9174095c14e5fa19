/*
 * Fills a VideoPlayerSourceFragment's playerModel, chromecastVideoModel and chromecastModel fields
 * from three javax.inject Providers. The constructor, or the static create shortcut, only stores
 * the providers. Each injectMembers call then fetches one value per provider and hands it to the
 * matching static setter, in the order player model, Chromecast video model, Chromecast model.
 * Unlike the audio fragment's injector, this one also supplies the video-specific Chromecast
 * model. The setters can be called on their own to place values without going through the
 * providers.
 */
package com.belnonex.evmelix.views.player.fragment;

import com.sellalin.zuzik.multipleplayermvp.interfaces.MultiplePlayer;
import com.belnonex.evmelix.chromecast.ChromecastModel;
import com.belnonex.evmelix.chromecast.ChromecastVideoModel;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.player.player_mode.PlayerMode;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoPlayerSourceFragment_MembersInjector
    implements MembersInjector<VideoPlayerSourceFragment> {
  private final Provider<MultiplePlayer.Model<FileInfo, PlayerMode.Mode>> playerModelProvider;

  /**
   * Providers are resolved lazily, only when injectMembers runs, not when the injector is built.
   */
  private final Provider<ChromecastVideoModel> chromecastVideoModelProvider;

  private final Provider<ChromecastModel> chromecastModelProvider;

  public VideoPlayerSourceFragment_MembersInjector(
      Provider<MultiplePlayer.Model<FileInfo, PlayerMode.Mode>> playerModelProvider,
      Provider<ChromecastVideoModel> chromecastVideoModelProvider,
      Provider<ChromecastModel> chromecastModelProvider) {
    this.playerModelProvider = playerModelProvider;
    this.chromecastVideoModelProvider = chromecastVideoModelProvider;
    this.chromecastModelProvider = chromecastModelProvider;
  }

  public static MembersInjector<VideoPlayerSourceFragment> create(
      Provider<MultiplePlayer.Model<FileInfo, PlayerMode.Mode>> playerModelProvider,
      Provider<ChromecastVideoModel> chromecastVideoModelProvider,
      Provider<ChromecastModel> chromecastModelProvider) {
    return new VideoPlayerSourceFragment_MembersInjector(playerModelProvider, chromecastVideoModelProvider, chromecastModelProvider);
  }

  @Override
  public void injectMembers(VideoPlayerSourceFragment instance) {
    // A provider that throws here stops injection partway, leaving the later fields unset.
    injectPlayerModel(instance, playerModelProvider.get());
    // get() runs again on every call, so whether fragments share this model depends on the
    // provider's binding.
    injectChromecastVideoModel(instance, chromecastVideoModelProvider.get());
    injectChromecastModel(instance, chromecastModelProvider.get());
  }

  public static void injectPlayerModel(VideoPlayerSourceFragment instance,
      MultiplePlayer.Model<FileInfo, PlayerMode.Mode> playerModel) {
    instance.playerModel = playerModel;
  }

  public static void injectChromecastVideoModel(VideoPlayerSourceFragment instance,
      ChromecastVideoModel chromecastVideoModel) {
    // Assigns the field directly with no null check, so the fragment field must stay visible to
    // this package.
    instance.chromecastVideoModel = chromecastVideoModel;
  }

  public static void injectChromecastModel(VideoPlayerSourceFragment instance,
      ChromecastModel chromecastModel) {
    instance.chromecastModel = chromecastModel;
  }
}
