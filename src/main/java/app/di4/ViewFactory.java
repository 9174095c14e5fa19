package app.di4;

import android.content.Context;

import navigation.api.SearchScreenNavigationViewFactory;

/**
 * Factory for the titled navigation view, which uses titleFactory, not the secondary or header
 * variants.
 */
public final class ViewFactory implements Ap.e_2 {
  private final NavigationViewModule module;

  private final Qr.a_2 contextProvider;

  public ViewFactory(NavigationViewModule module, Qr.a_2 contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ViewFactory create(
      NavigationViewModule module, Qr.a_2 contextProvider) {
    return new ViewFactory(module, contextProvider);
  }

  public static SearchScreenNavigationViewFactory provideView(
      NavigationViewModule instance, Context context) {
    // Uses createTitledView specifically; DefaultViewFactory uses createDefaultView instead.
    return (SearchScreenNavigationViewFactory) Ap.h_2.d(instance.createTitledView(context));
  }

  @Override
  public SearchScreenNavigationViewFactory get() {
    return provideView(module, (Context) contextProvider.get());
  }
}
