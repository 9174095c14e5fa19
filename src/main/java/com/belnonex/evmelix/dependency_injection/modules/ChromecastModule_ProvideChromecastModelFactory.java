/*
 * Produces a ChromecastModel by fetching a Context from its provider and passing it to
 * ChromecastModule.provideChromecastModel on each get(). The static helper does the same for a
 * Context the caller holds.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import com.belnonex.evmelix.chromecast.ChromecastModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChromecastModule_ProvideChromecastModelFactory implements Factory<ChromecastModel> {
  private final ChromecastModule module;

  private final Provider<Context> contextProvider;

  public ChromecastModule_ProvideChromecastModelFactory(ChromecastModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ChromecastModel get() {
    // Nothing is cached here, so each call builds through the module again.
    return provideChromecastModel(module, contextProvider.get());
  }

  public static ChromecastModule_ProvideChromecastModelFactory create(ChromecastModule module,
      Provider<Context> contextProvider) {
    return new ChromecastModule_ProvideChromecastModelFactory(module, contextProvider);
  }

  public static ChromecastModel provideChromecastModel(ChromecastModule instance, Context context) {
    // A null model from the module ends in a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideChromecastModel(context));
  }
}
