package app.background2;

import app.notify.manager.NotificationHost;

/**
 * Provider that builds a new NotificationPoster on every get() call.
 */
public final class PresenterFactory
  implements Ap.e_2
{
  private final Qr.a_2 sourceProvider;
  
  public PresenterFactory(Qr.a_2 paramProvider)
  {
    this.sourceProvider = paramProvider;
  }
  
  public static PresenterFactory create(Qr.a_2 paramProvider)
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
