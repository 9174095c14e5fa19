package app.background2;

import app.notify.manager.NotificationHost;

/**
 * Provider that builds a new NotificationPoster on every get() call.
 */
public final class PresenterFactory
  implements dagger.internal.Factory
{
  private final javax.inject.Provider sourceProvider;
  
  public PresenterFactory(javax.inject.Provider paramProvider)
  {
    this.sourceProvider = paramProvider;
  }
  
  public static PresenterFactory create(javax.inject.Provider paramProvider)
  {
    return new PresenterFactory(paramProvider);
  }
  
  /**
   * Static entry point so callers can build the poster without a provider.
   */
  public static NotificationPoster createInstance(NotificationHost paramNotificationHost)
  {
    return new NotificationPoster(paramNotificationHost);
  }
  
  @Override
  public NotificationPoster get()
  {
    return createInstance((NotificationHost)this.sourceProvider.get());
  }
}
