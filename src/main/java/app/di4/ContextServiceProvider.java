package app.di4;

import android.content.Context;

import app.search.SearchScreenNavigationViewFactory;

/**
 * Provider for the search screen navigation view factory, built with the supplied context.
 */
public final class ContextServiceProvider implements Ap.e_2<SearchScreenNavigationViewFactory> {
  private final NavigationViewModule serviceModule;

  private final Qr.a_2 contextFactory;

  public ContextServiceProvider(NavigationViewModule serviceModule,
      Qr.a_2 contextFactory) {
    this.serviceModule = serviceModule;
    this.contextFactory = contextFactory;
  }

  public static ContextServiceProvider create(NavigationViewModule serviceModule,
      Qr.a_2 contextFactory) {
    return new ContextServiceProvider(serviceModule, contextFactory);
  }

  /**
   * Delegates to the module's fallback view creation with the given context.
   */
  public static SearchScreenNavigationViewFactory provideContextService(NavigationViewModule instance,
      Context context) {
    return Ap.h_2.d(instance.createFallbackView(context));
  }

  @Override
  public SearchScreenNavigationViewFactory get() {
    // Fetches a fresh context from the factory on every call before building.
    return provideContextService(serviceModule, (Context) contextFactory.get());
  }
}
