/*
 * Dagger factory for MultiplePlayerErrorPresenterFactory. It keeps one Provider per constructor
 * argument. Each get pulls a value from every provider and passes them, in constructor order, to
 * newInstance.
 */
package com.belnonex.evmelix.views.player.presenter;

import android.content.Context;

import com.sellalin.zuzik.multipleplayermvp.interfaces.MultiplePlayer;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.utils.availability.Availability;
import com.belnonex.evmelix.player.player_mode.PlayerMode;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MultiplePlayerErrorPresenterFactory_Factory implements Factory<MultiplePlayerErrorPresenterFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<MultiplePlayer.Model<FileInfo, PlayerMode.Mode>> playerModelProvider;

  /**
   * Supplies the network Availability argument. The qualifier itself lives on the target
   * constructor, not here.
   */
  private final Provider<Availability> networkAvailabilityProvider;

  /**
   * The providers are stored without being called, so dependencies are resolved only when get
   * runs.
   */
  public MultiplePlayerErrorPresenterFactory_Factory(Provider<Context> contextProvider,
      Provider<MultiplePlayer.Model<FileInfo, PlayerMode.Mode>> playerModelProvider,
      Provider<Availability> networkAvailabilityProvider) {
    this.contextProvider = contextProvider;
    this.playerModelProvider = playerModelProvider;
    this.networkAvailabilityProvider = networkAvailabilityProvider;
  }

  @Override
  public MultiplePlayerErrorPresenterFactory get() {
    // Every call creates a new MultiplePlayerErrorPresenterFactory; this factory keeps no instance
    // between calls.
    return newInstance(
        contextProvider.get(), playerModelProvider.get(), networkAvailabilityProvider.get());
  }

  /**
   * Static entry point that wraps the given providers in a new factory.
   */
  public static MultiplePlayerErrorPresenterFactory_Factory create(
      Provider<Context> contextProvider,
      Provider<MultiplePlayer.Model<FileInfo, PlayerMode.Mode>> playerModelProvider,
      Provider<Availability> networkAvailabilityProvider) {
    return new MultiplePlayerErrorPresenterFactory_Factory(
        contextProvider, playerModelProvider, networkAvailabilityProvider);
  }

  /**
   * Builds the target directly from already resolved values, bypassing the providers.
   */
  public static MultiplePlayerErrorPresenterFactory newInstance(
      Context context,
      MultiplePlayer.Model<FileInfo, PlayerMode.Mode> playerModel,
      Availability networkAvailability) {
    return new MultiplePlayerErrorPresenterFactory(context, playerModel, networkAvailability);
  }
}
