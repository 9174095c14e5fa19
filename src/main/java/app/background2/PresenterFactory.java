/*
 * Dagger factory that builds a NotificationPoster from a NotificationHost. get() asks the wrapped
 * provider for a host and makes a new poster on every call, while createInstance builds one from a
 * host the caller already holds.
 */
package app.background2;

import app.notify.manager.NotificationHost;

public final class PresenterFactory
  implements dagger.internal.Factory
{
  private final javax.inject.Provider sourceProvider;
  
  public PresenterFactory(javax.inject.Provider sourceProvider)
  {
    this.sourceProvider = sourceProvider;
  }
  
  public static PresenterFactory create(javax.inject.Provider sourceProvider)
  {
    return new PresenterFactory(sourceProvider);
  }
  
  public static NotificationPoster createInstance(NotificationHost notificationHost)
  {
    return new NotificationPoster(notificationHost);
  }
  
  @Override
  public NotificationPoster get()
  {
    return createInstance((NotificationHost)this.sourceProvider.get());
  }
}
