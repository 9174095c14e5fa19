/*
 * Dagger factory that supplies a BaseUrlProvider from AppServicesModule.createClient, passing a
 * Context fetched from its provider on each get(). Nothing is cached. A null module result throws
 * a NullPointerException, and a provider value that is not a Context fails at the cast.
 */
package app.di4;

import android.content.Context;

import app.backupconfig.BaseUrlProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RepositoryFactory5 implements Factory {
  private final AppServicesModule module;

  private final Provider contextProvider;

  public RepositoryFactory5(
      AppServicesModule module, Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static RepositoryFactory5 create(
      AppServicesModule module, Provider contextProvider) {
    return new RepositoryFactory5(module, contextProvider);
  }

  public static BaseUrlProvider provideRepository(
      AppServicesModule instance, Context context) {
    return (BaseUrlProvider) Preconditions.checkNotNullFromProvides(instance.createClient(context));
  }

  @Override
  public BaseUrlProvider get() {
    return provideRepository(module, (Context) contextProvider.get());
  }
}
