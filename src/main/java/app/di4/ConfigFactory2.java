/*
 * Produces a UriResolver from the static AppModule2.createPermissions, which needs only a Context
 * read afresh from contextProvider on every get().
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import android.content.Context;
import app.files.ui.UriResolver;

public final class ConfigFactory2 implements Factory<UriResolver> {
  private final Provider<Context> contextProvider;

  public ConfigFactory2(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UriResolver get() {
    return provideConfig(contextProvider.get());
  }

  public static ConfigFactory2 create(Provider<Context> contextProvider) {
    return new ConfigFactory2(contextProvider);
  }

  /**
   * No module instance is involved because the creator is static; a null result throws a
   * NullPointerException.
   */
  public static UriResolver provideConfig(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule2.createPermissions(context));
  }
}
