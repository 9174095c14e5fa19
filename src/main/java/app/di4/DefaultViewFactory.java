package app.di4;

import android.content.Context;

import navigation.api.SearchScreenNavigationViewFactory;

/**
 * Factory for the default navigation view, which uses NoOpAction and DefaultAnimationProvider.
 */
public final class DefaultViewFactory implements Ap.e_2 {
  private final NavigationViewModule module;

  private final Qr.a_2 contextProvider;

  public DefaultViewFactory(
      NavigationViewModule module, Qr.a_2 contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static DefaultViewFactory create(
      NavigationViewModule module, Qr.a_2 contextProvider) {
    return new DefaultViewFactory(module, contextProvider);
  }

  public static SearchScreenNavigationViewFactory provideDefaultView(
      NavigationViewModule instance, Context context) {
    // Uses createDefaultView, not the titled variant that ViewFactory uses.
    return (SearchScreenNavigationViewFactory) Ap.h_2.d(instance.createDefaultView(context));
  }

  @Override
  public SearchScreenNavigationViewFactory get() {
    return provideDefaultView(module, (Context) contextProvider.get());
  }
}
