package app.config;

import android.content.Context;

/**
 * Provider that creates a new MediaStoreUriResolver bound to the provided context on each get().
 */
public final class ContextFactory
  implements dagger.internal.Factory
{
  private final javax.inject.Provider contextProvider;
  
  public ContextFactory(javax.inject.Provider paramProvider)
  {
    this.contextProvider = paramProvider;
  }
  
  public static ContextFactory create(javax.inject.Provider paramProvider)
  {
    return new ContextFactory(paramProvider);
  }
  
  public static MediaStoreUriResolver createInstance(Context paramContext)
  {
    return new MediaStoreUriResolver(paramContext);
  }
  
  @Override
  public MediaStoreUriResolver get()
  {
    return createInstance((Context)this.contextProvider.get());
  }
}
