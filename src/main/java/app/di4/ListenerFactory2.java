package app.di4;

import Ap.e_2;
import Ap.h_2;
import android.content.Context;
import app.display2.ScreenQuery;
import display.ViewDisplayParamsProvider;

/**
 * Supplies ViewDisplayParamsProvider, which needs both a Context and a ScreenQuery.
 */
public final class ListenerFactory2 implements e_2<ViewDisplayParamsProvider> {
  private final AppModule module;

  private final Qr.a_2<Context> contextProvider;

  private final Qr.a_2<ScreenQuery> keyProvider;

  public ListenerFactory2(AppModule module, Qr.a_2<Context> contextProvider,
      Qr.a_2<ScreenQuery> keyProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.keyProvider = keyProvider;
  }

  @Override
  public ViewDisplayParamsProvider get() {
    // The context comes first, then the query, matching createDownloader's parameters.
    return provideListener(module, contextProvider.get(), keyProvider.get());
  }

  public static ListenerFactory2 create(AppModule module, Qr.a_2<Context> contextProvider,
      Qr.a_2<ScreenQuery> keyProvider) {
    return new ListenerFactory2(module, contextProvider, keyProvider);
  }

  public static ViewDisplayParamsProvider provideListener(AppModule instance, Context context,
      ScreenQuery screenQuery) {
    return h_2.d(instance.createDownloader(context, screenQuery));
  }
}
