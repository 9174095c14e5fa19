/*
 * Builds AuthParams for injection from a Context and an AnalyticsProvider, each fetched from its
 * own provider and passed to BindingsModule.provideAuthParams. get() resolves both providers on
 * every call, context first and then analytics. provideClient is the static entry point and also
 * enforces a non-null result.
 */
package app.di4;

import android.content.Context;
import app.auth3.AuthParams;
import app.backupconfig.AnalyticsProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ClientFactory3 implements Factory {
  private final BindingsModule module;

  private final Provider contextProvider;

  private final Provider analyticsProvider;

  public ClientFactory3(BindingsModule module, Provider contextProvider,
      Provider analyticsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AuthParams get() {
    return provideClient(module, (Context) contextProvider.get(), (AnalyticsProvider) analyticsProvider.get());
  }

  public static ClientFactory3 create(BindingsModule module,
      Provider contextProvider,
      Provider analyticsProvider) {
    return new ClientFactory3(module, contextProvider, analyticsProvider);
  }

  public static AuthParams provideClient(BindingsModule instance, Context context,
      AnalyticsProvider analyticsProvider) {
    // No cast is needed here: checkNotNullFromProvides returns its argument's own type, which must
    // already be assignable to AuthParams for this line to compile.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthParams(context, analyticsProvider));
  }
}
