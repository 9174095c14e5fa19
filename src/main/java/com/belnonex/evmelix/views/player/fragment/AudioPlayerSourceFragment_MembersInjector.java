/*
 * Fills an AudioPlayerSourceFragment's playerModel and chromecastModel fields from two
 * javax.inject Providers. The constructor, or the static create shortcut, only stores the
 * providers. Each injectMembers call then asks each provider for a value and passes it to a static
 * setter, player model first and Chromecast model second. The static setters can also be called
 * directly with values obtained elsewhere.
 */
package com.belnonex.evmelix.views.player.fragment;

import com.sellalin.zuzik.multipleplayermvp.interfaces.MultiplePlayer;
import com.belnonex.evmelix.chromecast.ChromecastModel;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.player.player_mode.PlayerMode;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AudioPlayerSourceFragment_MembersInjector implements MembersInjector<AudioPlayerSourceFragment> {
  private final Provider<MultiplePlayer.Model<FileInfo, PlayerMode.Mode>> playerModelProvider;

  private final Provider<ChromecastModel> chromecastModelProvider;

  public AudioPlayerSourceFragment_MembersInjector(Provider<MultiplePlayer.Model<FileInfo, PlayerMode.Mode>> playerModelProvider, Provider<ChromecastModel> chromecastModelProvider) {
    this.playerModelProvider = playerModelProvider;
    this.chromecastModelProvider = chromecastModelProvider;
  }

  public static MembersInjector<AudioPlayerSourceFragment> create(Provider<MultiplePlayer.Model<FileInfo, PlayerMode.Mode>> playerModelProvider, Provider<ChromecastModel> chromecastModelProvider) {
    return new AudioPlayerSourceFragment_MembersInjector(playerModelProvider, chromecastModelProvider);
  }

  @Override
  public void injectMembers(AudioPlayerSourceFragment instance) {
    // get() runs again on every injectMembers call, so whether several fragments share one model
    // depends on how the provider is bound.
    injectPlayerModel(instance, playerModelProvider.get());
    injectChromecastModel(instance, chromecastModelProvider.get());
  }

  /**
   * Assigns the field directly with no null check, so the fragment field must stay visible to this
   * package.
   */
  public static void injectPlayerModel(AudioPlayerSourceFragment instance, MultiplePlayer.Model<FileInfo, PlayerMode.Mode> playerModel) {
    instance.playerModel = playerModel;
  }

  public static void injectChromecastModel(AudioPlayerSourceFragment instance, ChromecastModel chromecastModel) {
    instance.chromecastModel = chromecastModel;
  }
}
