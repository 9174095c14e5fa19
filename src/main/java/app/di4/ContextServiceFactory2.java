/*
 * A Dagger Factory for AnalyticsProvider. Each get() resolves a Context and passes it to
 * AppServicesModule.createHelper. A null return fails with NullPointerException.
 */
package app.di4;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import android.content.Context;

import app.backupconfig.AnalyticsProvider;
import javax.inject.Provider;

public final class ContextServiceFactory2 implements Factory<AnalyticsProvider> {
  private final AppServicesModule module;

  private final Provider<Context> contextProvider;

  public ContextServiceFactory2(AppServicesModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AnalyticsProvider get() {
    // The Context is fetched from its provider on every call and is not stored. Each get() can
    // therefore see whatever instance the provider currently supplies.
    return provideContextService(module, contextProvider.get());
  }

  public static ContextServiceFactory2 create(AppServicesModule module,
      Provider<Context> contextProvider) {
    return new ContextServiceFactory2(module, contextProvider);
  }

  /**
   * Callers that already hold a Context can use this static form without building a factory.
   */
  public static AnalyticsProvider provideContextService(AppServicesModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.createHelper(context));
  }
}
