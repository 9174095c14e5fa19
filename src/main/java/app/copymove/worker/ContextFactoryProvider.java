package app.copymove.worker;

import android.content.Context;

/**
 * Builds a new CopyMoveScheduler on each get, from the Context that the provider currently
 * supplies.
 */
public final class ContextFactoryProvider implements Ap.e_2 {
  private final Qr.a_2 contextProvider;

  public ContextFactoryProvider(Qr.a_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ContextFactoryProvider create(Qr.a_2 contextProvider) {
    return new ContextFactoryProvider(contextProvider);
  }

  public static CopyMoveScheduler createFactory(Context context) {
    return new CopyMoveScheduler(context);
  }

  @Override
  public CopyMoveScheduler get() {
    // The cast fails at runtime if the provider does not supply a Context.
    return createFactory((Context) contextProvider.get());
  }
}
