/*
 * Gives a PlayerControlView its player model through Dagger, the model being typed over FileInfo
 * items and PlayerMode.Mode values. The provider is stored once and read on every injectMembers
 * call, so repeated injection replaces the field with whatever the provider returns at that time.
 */
package com.belnonex.evmelix.views.player.view;

import com.sellalin.zuzik.multipleplayermvp.interfaces.MultiplePlayer;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.player.player_mode.PlayerMode;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayerControlView_MembersInjector implements MembersInjector<PlayerControlView> {
  private final Provider<MultiplePlayer.Model<FileInfo, PlayerMode.Mode>> playerModelProvider;

  public PlayerControlView_MembersInjector(
      Provider<MultiplePlayer.Model<FileInfo, PlayerMode.Mode>> playerModelProvider) {
    this.playerModelProvider = playerModelProvider;
  }

  public static MembersInjector<PlayerControlView> create(
      Provider<MultiplePlayer.Model<FileInfo, PlayerMode.Mode>> playerModelProvider) {
    return new PlayerControlView_MembersInjector(playerModelProvider);
  }

  @Override
  public void injectMembers(PlayerControlView instance) {
    injectPlayerModel(instance, playerModelProvider.get());
  }

  /**
   * Writes the field directly, so PlayerControlView must expose playerModel to this package.
   */
  public static void injectPlayerModel(PlayerControlView instance,
      MultiplePlayer.Model<FileInfo, PlayerMode.Mode> playerModel) {
    instance.playerModel = playerModel;
  }
}
