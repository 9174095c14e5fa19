/*
 * Builds a SearchScreenNavigationViewFactory from NavigationViewModule.createFallbackView and a
 * Context taken from a raw provider. The static provideContextService does the work with explicit
 * arguments, and get only supplies the stored module and the context. A null view factory raises
 * NullPointerException.
 */
package app.di4;

import android.content.Context;

import navigation.SearchScreenNavigationViewFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextServiceProvider implements Factory<SearchScreenNavigationViewFactory> {
  private final NavigationViewModule serviceModule;

  private final Provider contextFactory;

  public ContextServiceProvider(NavigationViewModule serviceModule,
      Provider contextFactory) {
    this.serviceModule = serviceModule;
    this.contextFactory = contextFactory;
  }

  public static ContextServiceProvider create(NavigationViewModule serviceModule,
      Provider contextFactory) {
    return new ContextServiceProvider(serviceModule, contextFactory);
  }

  public static SearchScreenNavigationViewFactory provideContextService(NavigationViewModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.createFallbackView(context));
  }

  @Override
  public SearchScreenNavigationViewFactory get() {
    // The context is read here on each call, not captured in the constructor; a non-Context value
    // throws ClassCastException.
    return provideContextService(serviceModule, (Context) contextFactory.get());
  }
}
