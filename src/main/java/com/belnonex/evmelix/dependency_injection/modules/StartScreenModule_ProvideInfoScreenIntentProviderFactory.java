/*
 * Wraps StartScreenModule's provideInfoScreenIntentProvider as a Dagger Factory. With no
 * dependencies to resolve, get calls the module directly. That module method constructs a new
 * InfoScreenIntentProviderImpl on each call, so each get returns a distinct object that passes the
 * not-null check.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.activity.info_screen_intent_provider.InfoScreenIntentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StartScreenModule_ProvideInfoScreenIntentProviderFactory implements Factory<InfoScreenIntentProvider> {
  private final StartScreenModule module;

  public StartScreenModule_ProvideInfoScreenIntentProviderFactory(StartScreenModule module) {
    this.module = module;
  }

  @Override
  public InfoScreenIntentProvider get() {
    return provideInfoScreenIntentProvider(module);
  }

  public static StartScreenModule_ProvideInfoScreenIntentProviderFactory create(
      StartScreenModule module) {
    return new StartScreenModule_ProvideInfoScreenIntentProviderFactory(module);
  }

  public static InfoScreenIntentProvider provideInfoScreenIntentProvider(StartScreenModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideInfoScreenIntentProvider());
  }
}
