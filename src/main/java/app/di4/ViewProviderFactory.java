/*
 * Holds a static helper that asks a ViewProviderModule to choose a ViewProvider from multi-size
 * and height-aware widget views.
 */
package app.di4;

import widget.HeightAwareWidgetViews;
import widget.MultiSizeWidgetViews;
import widget.ViewProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public abstract class ViewProviderFactory implements Factory<ViewProvider> {
  // The class is abstract, so callers use this static method; a null from selectViewProvider
  // throws NullPointerException.
  public static ViewProvider provideViewProvider(ViewProviderModule instance,
      MultiSizeWidgetViews multiSizeWidgetViews, HeightAwareWidgetViews heightAwareWidgetViews) {
    // The module's result is passed through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.selectViewProvider(multiSizeWidgetViews, heightAwareWidgetViews));
  }
}
