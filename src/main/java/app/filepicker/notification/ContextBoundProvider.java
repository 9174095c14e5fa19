package app.filepicker.notification;

import android.content.Context;

import app.backgroundjob.repository.SyncRepository;
import app.notify.manager.NotificationHost;

/**
 * Builds a FilePickerWorkerJob; each get() pulls fresh dependencies from the three providers.
 */
public final class ContextBoundProvider
  implements dagger.internal.Factory
{
  private final javax.inject.Provider contextProvider;
  private final javax.inject.Provider optionsProvider;
  private final javax.inject.Provider sourceProvider;
  
  public ContextBoundProvider(javax.inject.Provider paramProvider, javax.inject.Provider paramProvider1, javax.inject.Provider paramProvider2)
  {
    this.contextProvider = paramProvider;
    // The second provider supplies the notification host and the third the sync repository,
    // matching the order of the createInstance arguments.
    this.sourceProvider = paramProvider1;
    this.optionsProvider = paramProvider2;
  }
  
  public static ContextBoundProvider create(javax.inject.Provider paramProvider, javax.inject.Provider paramProvider1, javax.inject.Provider paramProvider2)
  {
    return new ContextBoundProvider(paramProvider, paramProvider1, paramProvider2);
  }
  
  public static FilePickerWorkerJob createInstance(Context paramContext, NotificationHost paramNotificationHost, SyncRepository paramSyncRepository)
  {
    return new FilePickerWorkerJob(paramContext, paramNotificationHost, paramSyncRepository);
  }
  
  @Override
  public FilePickerWorkerJob get()
  {
    // The casts must match what each provider yields, or get() throws ClassCastException.
    return createInstance((Context)this.contextProvider.get(), (NotificationHost)this.sourceProvider.get(), (SyncRepository)this.optionsProvider.get());
  }
}
