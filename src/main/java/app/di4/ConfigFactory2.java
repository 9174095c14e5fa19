package app.di4;

import Ap.e_2;
import Ap.h_2;
import android.content.Context;
import app.files.ui.UriResolver;

/**
 * Supplies a UriResolver that needs only a Context. It uses a static AppModule2 method, so no
 * module instance is held.
 */
public final class ConfigFactory2 implements e_2<UriResolver> {
  private final Qr.a_2<Context> contextProvider;

  public ConfigFactory2(Qr.a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UriResolver get() {
    return provideConfig(contextProvider.get());
  }

  public static ConfigFactory2 create(Qr.a_2<Context> contextProvider) {
    return new ConfigFactory2(contextProvider);
  }

  /**
   * The resolver comes from createPermissions.
   */
  public static UriResolver provideConfig(Context context) {
    return h_2.d(AppModule2.createPermissions(context));
  }
}
