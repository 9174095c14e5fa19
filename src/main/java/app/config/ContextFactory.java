package app.config;

import android.content.Context;

/**
 * Provider that creates a new MediaStoreUriResolver bound to the provided context on each get().
 */
public final class ContextFactory
  implements Ap.e_2
{
  private final Qr.a_2 contextProvider;
  
  public ContextFactory(Qr.a_2 paramProvider)
  {
    this.contextProvider = paramProvider;
  }
  
  public static ContextFactory create(Qr.a_2 paramProvider)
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
