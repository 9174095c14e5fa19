package app.di4;

import widget.HeightAwareWidgetViews;
import widget.MultiSizeWidgetViews;
import widget.ViewProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public abstract class ViewProviderFactory implements Ap.e_2<ViewProvider> {
  public static ViewProvider provideViewProvider(ViewProviderModule instance,
      MultiSizeWidgetViews multiSizeWidgetViews, HeightAwareWidgetViews heightAwareWidgetViews) {
    // The module's result is passed through Ap.h_2.d before it is returned.
    return Ap.h_2.d(instance.selectViewProvider(multiSizeWidgetViews, heightAwareWidgetViews));
  }
}
