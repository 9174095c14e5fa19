/*
 * Produces a ViewDisplayParamsProvider by passing a Context and a ScreenQuery, each read from its
 * provider on every get(), to AppModule.createDownloader.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import android.content.Context;
import app.display2.ScreenQuery;
import display.ViewDisplayParamsProvider;

public final class ListenerFactory2 implements Factory<ViewDisplayParamsProvider> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  /**
   * Although named keyProvider, it supplies the ScreenQuery, which is the second argument to
   * createDownloader.
   */
  private final Provider<ScreenQuery> keyProvider;

  public ListenerFactory2(AppModule module, Provider<Context> contextProvider,
      Provider<ScreenQuery> keyProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.keyProvider = keyProvider;
  }

  @Override
  public ViewDisplayParamsProvider get() {
    return provideListener(module, contextProvider.get(), keyProvider.get());
  }

  public static ListenerFactory2 create(AppModule module, Provider<Context> contextProvider,
      Provider<ScreenQuery> keyProvider) {
    return new ListenerFactory2(module, contextProvider, keyProvider);
  }

  /**
   * Context comes first and ScreenQuery second; a null result from createDownloader throws a
   * NullPointerException.
   */
  public static ViewDisplayParamsProvider provideListener(AppModule instance, Context context,
      ScreenQuery screenQuery) {
    return Preconditions.checkNotNullFromProvides(instance.createDownloader(context, screenQuery));
  }
}
