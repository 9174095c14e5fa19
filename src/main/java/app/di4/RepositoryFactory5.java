package app.di4;

import android.content.Context;

import app.backupconfig.BaseUrlProvider;

/**
 * Factory for BaseUrlProvider, which AppServicesModule.createClient builds from a Context.
 */
public final class RepositoryFactory5 implements Ap.e_2 {
  private final AppServicesModule module;

  private final Qr.a_2 contextProvider;

  public RepositoryFactory5(
      AppServicesModule module, Qr.a_2 contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static RepositoryFactory5 create(
      AppServicesModule module, Qr.a_2 contextProvider) {
    return new RepositoryFactory5(module, contextProvider);
  }

  public static BaseUrlProvider provideRepository(
      AppServicesModule instance, Context context) {
    return (BaseUrlProvider) Ap.h_2.d(instance.createClient(context));
  }

  @Override
  public BaseUrlProvider get() {
    // The context is re-read from the provider on every get().
    return provideRepository(module, (Context) contextProvider.get());
  }
}
