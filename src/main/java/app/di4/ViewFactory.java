/*
 * Dagger factory that supplies the titled navigation view factory from
 * NavigationViewModule.createTitledView, built with TitleFactories.titleFactory, for a Context
 * fetched on each get(). DefaultViewFactory takes the same inputs but calls createDefaultView, so
 * the two differ only in the module method they call.
 */
package app.di4;

import android.content.Context;

import navigation.SearchScreenNavigationViewFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ViewFactory implements Factory {
  private final NavigationViewModule module;

  private final Provider contextProvider;

  public ViewFactory(NavigationViewModule module, Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ViewFactory create(
      NavigationViewModule module, Provider contextProvider) {
    return new ViewFactory(module, contextProvider);
  }

  public static SearchScreenNavigationViewFactory provideView(
      NavigationViewModule instance, Context context) {
    return (SearchScreenNavigationViewFactory) Preconditions.checkNotNullFromProvides(instance.createTitledView(context));
  }

  @Override
  public SearchScreenNavigationViewFactory get() {
    return provideView(module, (Context) contextProvider.get());
  }
}
