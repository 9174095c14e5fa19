/*
 * Dagger factory that builds a MediaStoreUriResolver from a Context. get() fetches the context
 * from the provider and creates a new resolver on each call, and createInstance takes the context
 * directly.
 */
package app.config;

import android.content.Context;

public final class ContextFactory
  implements dagger.internal.Factory
{
  private final javax.inject.Provider contextProvider;
  
  public ContextFactory(javax.inject.Provider contextProvider)
  {
    this.contextProvider = contextProvider;
  }
  
  public static ContextFactory create(javax.inject.Provider contextProvider)
  {
    return new ContextFactory(contextProvider);
  }
  
  public static MediaStoreUriResolver createInstance(Context context)
  {
    return new MediaStoreUriResolver(context);
  }
  
  @Override
  public MediaStoreUriResolver get()
  {
    return createInstance((Context)this.contextProvider.get());
  }
}
