package app.analytics3;

import Ap.e_2;

import Qr.a_2;

import android.content.Context;

import app.analytics2.ProviderSet;

/**
 * Provider for FirebaseAnalyticsTracker; each get() resolves the Context and ProviderSet again and
 * returns a new tracker, so any single-instance rule must come from the caller.
 */
public final class ContextBoundFactory implements e_2<FirebaseAnalyticsTracker> {

  private final a_2<Context> contextProvider;

  private final a_2<ProviderSet> accountPropsSupplierProvider;

  public ContextBoundFactory(a_2<Context> contextProvider,
      a_2<ProviderSet> accountPropsSupplierProvider) {
    this.contextProvider = contextProvider;
    this.accountPropsSupplierProvider = accountPropsSupplierProvider;
  }

  @Override
  public FirebaseAnalyticsTracker get() {
    return create(contextProvider.get(), accountPropsSupplierProvider.get());
  }

  public static ContextBoundFactory of(a_2<Context> contextProvider,
      a_2<ProviderSet> accountPropsSupplierProvider) {
    return new ContextBoundFactory(contextProvider, accountPropsSupplierProvider);
  }

  /**
   * Builds the tracker directly from a Context and a ProviderSet, with no provider lookup.
   */
  public static FirebaseAnalyticsTracker create(Context context,
      ProviderSet accountPropsSupplier) {
    return new FirebaseAnalyticsTracker(context, accountPropsSupplier);
  }
}
