/*
 * Dagger factory whose get call takes the Context from the wrapped provider, casts it and passes
 * it to createFactory. A new CopyMoveScheduler is built on every call.
 */
package app.copymove.worker;

import android.content.Context;

public final class ContextFactoryProvider implements dagger.internal.Factory {
  private final javax.inject.Provider contextProvider;

  public ContextFactoryProvider(javax.inject.Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ContextFactoryProvider create(javax.inject.Provider contextProvider) {
    return new ContextFactoryProvider(contextProvider);
  }

  public static CopyMoveScheduler createFactory(Context context) {
    return new CopyMoveScheduler(context);
  }

  @Override
  public CopyMoveScheduler get() {
    return createFactory((Context) contextProvider.get());
  }
}
