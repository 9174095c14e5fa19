/*
 * Supplies the Context that ApplicationModule.provideContext derives from the Application given by
 * applicationProvider. The constructor and create only store the module and the provider, and the
 * work happens on each get().
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for ApplicationModule.provideContext: the Context of this graph is the
 * Application.
 */
public final class ApplicationModule_ProvideContextFactory implements Factory<Context> {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvideContextFactory(ApplicationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    // Resolves the Application through its provider at each call, not ahead of time.
    return provideContext(module, applicationProvider.get());
  }

  public static ApplicationModule_ProvideContextFactory create(ApplicationModule module,
      Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvideContextFactory(module, applicationProvider);
  }

  public static Context provideContext(ApplicationModule instance, Application application) {
    // A null from provideContext becomes a NullPointerException here instead of being passed on to
    // the classes that inject it.
    return Preconditions.checkNotNullFromProvides(instance.provideContext(application));
  }
}
