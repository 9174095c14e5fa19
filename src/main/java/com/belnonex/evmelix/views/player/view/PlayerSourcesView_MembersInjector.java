/*
 * Gives a PlayerSourcesView the same kind of player model through Dagger, a model typed over
 * FileInfo items and PlayerMode.Mode values. The provider is read on each injectMembers call and
 * the result is assigned to a field of the view.
 */
package com.belnonex.evmelix.views.player.view;

import com.sellalin.zuzik.multipleplayermvp.interfaces.MultiplePlayer;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.player.player_mode.PlayerMode;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayerSourcesView_MembersInjector implements MembersInjector<PlayerSourcesView> {
  private final Provider<MultiplePlayer.Model<FileInfo, PlayerMode.Mode>> playerModelProvider;

  public PlayerSourcesView_MembersInjector(
      Provider<MultiplePlayer.Model<FileInfo, PlayerMode.Mode>> playerModelProvider) {
    this.playerModelProvider = playerModelProvider;
  }

  public static MembersInjector<PlayerSourcesView> create(
      Provider<MultiplePlayer.Model<FileInfo, PlayerMode.Mode>> playerModelProvider) {
    return new PlayerSourcesView_MembersInjector(playerModelProvider);
  }

  @Override
  public void injectMembers(PlayerSourcesView instance) {
    injectPlayerModel(instance, playerModelProvider.get());
  }

  /**
   * The method is named after playerModel, but the field it writes is playerStore, so a search for
   * one name will not find the other.
   */
  public static void injectPlayerModel(PlayerSourcesView instance,
      MultiplePlayer.Model<FileInfo, PlayerMode.Mode> playerModel) {
    instance.playerStore = playerModel;
  }
}
