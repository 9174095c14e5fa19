/*
 * Dagger Factory that builds a FirebaseAnalyticsTracker from a Context and a ProviderSet: get
 * pulls both from their Providers and passes them to the static create, which callers can also use
 * without a factory instance, and of wraps the two Providers in a new factory.
 */
package app.analytics3;

import javax.inject.Provider;

import dagger.internal.Factory;



import android.content.Context;

import app.analytics2.ProviderSet;

public final class ContextBoundFactory implements Factory<FirebaseAnalyticsTracker> {

  private final Provider<Context> contextProvider;

  private final Provider<ProviderSet> accountPropsSupplierProvider;

  public ContextBoundFactory(Provider<Context> contextProvider,
      Provider<ProviderSet> accountPropsSupplierProvider) {
    this.contextProvider = contextProvider;
    this.accountPropsSupplierProvider = accountPropsSupplierProvider;
  }

  @Override
  public FirebaseAnalyticsTracker get() {
    // No caching here: each get resolves both providers again and returns a new tracker.
    return create(contextProvider.get(), accountPropsSupplierProvider.get());
  }

  public static ContextBoundFactory of(Provider<Context> contextProvider,
      Provider<ProviderSet> accountPropsSupplierProvider) {
    return new ContextBoundFactory(contextProvider, accountPropsSupplierProvider);
  }

  public static FirebaseAnalyticsTracker create(Context context,
      ProviderSet accountPropsSupplier) {
    return new FirebaseAnalyticsTracker(context, accountPropsSupplier);
  }
}
