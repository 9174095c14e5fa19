/*
 * Dagger factory for PlayerQueuePresenter. It holds one Provider per constructor dependency, and
 * on each get() it takes a value from every provider and calls the package-private constructor
 * through newInstance. Each get() returns a new presenter; whether its dependencies are shared
 * depends on the providers.
 */
package com.belnonex.evmelix.player;

import com.sellalin.zuzik.multipleplayermvp.interfaces.MultiplePlayer.Model;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.eventbus.EventBus;
import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.player.player_mode.PlayerMode.Mode;
import com.belnonex.evmelix.utils.PathUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerQueuePresenter_Factory implements Factory<PlayerQueuePresenter> {
  private final Provider<Model<FileInfo, Mode>> modelProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<PathUtils> pathUtilsProvider;

  private final Provider<Logger> loggerProvider;

  public PlayerQueuePresenter_Factory(
      Provider<Model<FileInfo, Mode>> modelProvider,
      Provider<EventBus> eventBusProvider,
      Provider<PathUtils> pathUtilsProvider,
      Provider<Logger> loggerProvider) {
    this.modelProvider = modelProvider;
    this.eventBusProvider = eventBusProvider;
    this.pathUtilsProvider = pathUtilsProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public PlayerQueuePresenter get() {
    // Providers are read in the same order as the constructor parameters.
    return newInstance(
        modelProvider.get(), eventBusProvider.get(), pathUtilsProvider.get(), loggerProvider.get());
  }

  public static PlayerQueuePresenter_Factory create(
      Provider<Model<FileInfo, Mode>> modelProvider,
      Provider<EventBus> eventBusProvider,
      Provider<PathUtils> pathUtilsProvider,
      Provider<Logger> loggerProvider) {
    return new PlayerQueuePresenter_Factory(
        modelProvider, eventBusProvider, pathUtilsProvider, loggerProvider);
  }

  /**
   * Lets a caller that already holds the four values build the presenter without any providers.
   */
  public static PlayerQueuePresenter newInstance(
      Model<FileInfo, Mode> model, EventBus eventBus, PathUtils pathUtils, Logger logger) {
    return new PlayerQueuePresenter(model, eventBus, pathUtils, logger);
  }
}
