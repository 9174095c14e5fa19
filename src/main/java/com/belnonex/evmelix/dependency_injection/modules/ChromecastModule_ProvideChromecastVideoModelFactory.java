/*
 * Supplies a ChromecastVideoModel by resolving a ChromecastModel from its provider and passing it
 * to ChromecastModule.provideChromecastVideoModel. get() repeats this on each call. The static
 * helper takes a model the caller already holds.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.chromecast.ChromecastModel;
import com.belnonex.evmelix.chromecast.ChromecastVideoModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChromecastModule_ProvideChromecastVideoModelFactory implements Factory<ChromecastVideoModel> {
  private final ChromecastModule module;

  private final Provider<ChromecastModel> chromecastModelProvider;

  public ChromecastModule_ProvideChromecastVideoModelFactory(ChromecastModule module,
      Provider<ChromecastModel> chromecastModelProvider) {
    this.module = module;
    this.chromecastModelProvider = chromecastModelProvider;
  }

  @Override
  public ChromecastVideoModel get() {
    // The ChromecastModel is requested on every call, so sharing it with other consumers depends
    // on the provider's scoping.
    return provideChromecastVideoModel(module, chromecastModelProvider.get());
  }

  public static ChromecastModule_ProvideChromecastVideoModelFactory create(ChromecastModule module,
      Provider<ChromecastModel> chromecastModelProvider) {
    return new ChromecastModule_ProvideChromecastVideoModelFactory(module, chromecastModelProvider);
  }

  public static ChromecastVideoModel provideChromecastVideoModel(ChromecastModule instance,
      ChromecastModel chromecastModel) {
    // A null result from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideChromecastVideoModel(chromecastModel));
  }
}
