/*
 * Dagger factory for FilePickerNotificationFactory, which needs a Context, a NotificationHost and
 * a PendingIntentFactory. get() pulls one value from each of the three providers and builds a new
 * factory on every call. createInstance builds one from values the caller already holds, with no
 * providers involved.
 */
package app.filepicker.notification;

import android.content.Context;

import app.jobs.notify.PendingIntentFactory;
import app.notify.manager.NotificationHost;

public final class AltContextBoundProvider
  implements dagger.internal.Factory
{
  private final javax.inject.Provider contextProvider;
  private final javax.inject.Provider pendingIntentFactoryProvider;
  private final javax.inject.Provider notificationManagerProvider;
  
  /**
   * Parameters arrive as context, notification host, then pending-intent factory. Fields are
   * assigned by name, so the order in which they are declared has no effect.
   */
  public AltContextBoundProvider(javax.inject.Provider contextProvider, javax.inject.Provider notificationManagerProvider, javax.inject.Provider pendingIntentFactoryProvider)
  {
    this.contextProvider = contextProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.pendingIntentFactoryProvider = pendingIntentFactoryProvider;
  }
  
  public static AltContextBoundProvider create(javax.inject.Provider contextProvider, javax.inject.Provider notificationManagerProvider, javax.inject.Provider pendingIntentFactoryProvider)
  {
    return new AltContextBoundProvider(contextProvider, notificationManagerProvider, pendingIntentFactoryProvider);
  }
  
  public static FilePickerNotificationFactory createInstance(Context context, NotificationHost notificationHost, PendingIntentFactory pendingIntentFactory)
  {
    return new FilePickerNotificationFactory(context, notificationHost, pendingIntentFactory);
  }
  
  @Override
  public FilePickerNotificationFactory get()
  {
    // Each provider's result is cast to the expected type, so a provider bound to the wrong type
    // fails here with a ClassCastException.
    return createInstance((Context)this.contextProvider.get(), (NotificationHost)this.notificationManagerProvider.get(), (PendingIntentFactory)this.pendingIntentFactoryProvider.get());
  }
}
