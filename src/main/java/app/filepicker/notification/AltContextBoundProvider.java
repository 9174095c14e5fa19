package app.filepicker.notification;

import android.content.Context;

import app.jobs.notify.PendingIntentFactory;
import app.notify.manager.NotificationHost;

/**
 * Builds a FilePickerNotificationFactory from a context, a notification host and a pending intent
 * factory.
 */
public final class AltContextBoundProvider
  implements dagger.internal.Factory
{
  private final javax.inject.Provider contextProvider;
  private final javax.inject.Provider optionsProvider;
  private final javax.inject.Provider sourceProvider;
  
  public AltContextBoundProvider(javax.inject.Provider paramProvider, javax.inject.Provider paramProvider1, javax.inject.Provider paramProvider2)
  {
    this.contextProvider = paramProvider;
    // Same wiring order as ContextBoundProvider: the second provider is the notification host and
    // the third is the intent factory.
    this.sourceProvider = paramProvider1;
    this.optionsProvider = paramProvider2;
  }
  
  public static AltContextBoundProvider create(javax.inject.Provider paramProvider, javax.inject.Provider paramProvider1, javax.inject.Provider paramProvider2)
  {
    return new AltContextBoundProvider(paramProvider, paramProvider1, paramProvider2);
  }
  
  public static FilePickerNotificationFactory createInstance(Context paramContext, NotificationHost paramNotificationHost, PendingIntentFactory paramPendingIntentFactory)
  {
    return new FilePickerNotificationFactory(paramContext, paramNotificationHost, paramPendingIntentFactory);
  }
  
  @Override
  public FilePickerNotificationFactory get()
  {
    // The casts must match each provider's type, or get() throws ClassCastException at runtime.
    return createInstance((Context)this.contextProvider.get(), (NotificationHost)this.sourceProvider.get(), (PendingIntentFactory)this.optionsProvider.get());
  }
}
