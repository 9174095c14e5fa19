/*
 * Dagger factory that builds the animated navigation view factory from
 * NavigationViewModule.createDefaultView, using a Context fetched from its provider on each get().
 * ViewFactory calls createTitledView instead, while this factory yields the variant with the no-op
 * action and the default animation.
 */
package app.di4;

import android.content.Context;

import navigation.SearchScreenNavigationViewFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DefaultViewFactory implements Factory {
  private final NavigationViewModule module;

  private final Provider contextProvider;

  public DefaultViewFactory(
      NavigationViewModule module, Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static DefaultViewFactory create(
      NavigationViewModule module, Provider contextProvider) {
    return new DefaultViewFactory(module, contextProvider);
  }

  /**
   * Throws a NullPointerException if the module returns null.
   */
  public static SearchScreenNavigationViewFactory provideDefaultView(
      NavigationViewModule instance, Context context) {
    return (SearchScreenNavigationViewFactory) Preconditions.checkNotNullFromProvides(instance.createDefaultView(context));
  }

  @Override
  public SearchScreenNavigationViewFactory get() {
    return provideDefaultView(module, (Context) contextProvider.get());
  }
}
