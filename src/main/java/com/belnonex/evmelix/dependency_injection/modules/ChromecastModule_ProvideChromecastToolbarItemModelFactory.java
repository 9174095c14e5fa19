/*
 * Builds a ChromecastToolbarItemModel from two dependencies, a ChromecastModel and a Logger, each
 * behind its own provider. get() resolves both and hands them to
 * ChromecastModule.provideChromecastToolbarItemModel. The static create method builds the factory
 * from a module and both providers, and the static provide method runs the module call for values
 * already resolved.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.chromecast.ChromecastModel;
import com.belnonex.evmelix.chromecast.toolbar.ChromecastToolbarItemModel;
import com.belnonex.evmelix.core.logger.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChromecastModule_ProvideChromecastToolbarItemModelFactory implements Factory<ChromecastToolbarItemModel> {
  private final ChromecastModule module;

  private final Provider<ChromecastModel> chromecastModelProvider;

  /**
   * Kept separate from the model provider so each dependency is resolved only when get() runs.
   */
  private final Provider<Logger> loggerProvider;

  public ChromecastModule_ProvideChromecastToolbarItemModelFactory(ChromecastModule module,
      Provider<ChromecastModel> chromecastModelProvider, Provider<Logger> loggerProvider) {
    this.module = module;
    this.chromecastModelProvider = chromecastModelProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ChromecastToolbarItemModel get() {
    // Java evaluates arguments left to right, so the model is resolved before the logger, and an
    // exception from the first provider skips the second.
    return provideChromecastToolbarItemModel(module, chromecastModelProvider.get(), loggerProvider.get());
  }

  public static ChromecastModule_ProvideChromecastToolbarItemModelFactory create(ChromecastModule module,
      Provider<ChromecastModel> chromecastModelProvider, Provider<Logger> loggerProvider) {
    return new ChromecastModule_ProvideChromecastToolbarItemModelFactory(module, chromecastModelProvider, loggerProvider);
  }

  public static ChromecastToolbarItemModel provideChromecastToolbarItemModel(ChromecastModule instance,
      ChromecastModel chromecastModel, Logger logger) {
    // Rejects a null toolbar item model with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideChromecastToolbarItemModel(chromecastModel, logger));
  }
}
