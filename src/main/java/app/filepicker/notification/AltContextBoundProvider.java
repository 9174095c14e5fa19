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
  
  public AltContextBoundProvider(javax.inject.Provider contextProvider, javax.inject.Provider sourceProvider, javax.inject.Provider optionsProvider)
  {
    this.contextProvider = contextProvider;
    // Same wiring order as ContextBoundProvider: the second provider is the notification host and
    // the third is the intent factory.
    this.sourceProvider = sourceProvider;
    this.optionsProvider = optionsProvider;
  }
  
  public static AltContextBoundProvider create(javax.inject.Provider contextProvider, javax.inject.Provider sourceProvider, javax.inject.Provider optionsProvider)
  {
    return new AltContextBoundProvider(contextProvider, sourceProvider, optionsProvider);
  }
  
  public static FilePickerNotificationFactory createInstance(Context context, NotificationHost notificationHost, PendingIntentFactory pendingIntentFactory)
  {
    return new FilePickerNotificationFactory(context, notificationHost, pendingIntentFactory);
  }
  
  @Override
  public FilePickerNotificationFactory get()
  {
    // The casts must match each provider's type, or get() throws ClassCastException at runtime.
    return createInstance((Context)this.contextProvider.get(), (NotificationHost)this.sourceProvider.get(), (PendingIntentFactory)this.optionsProvider.get());
  }
}
