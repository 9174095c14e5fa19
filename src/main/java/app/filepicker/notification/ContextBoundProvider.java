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
  
  public ContextBoundProvider(javax.inject.Provider contextProvider, javax.inject.Provider sourceProvider, javax.inject.Provider optionsProvider)
  {
    this.contextProvider = contextProvider;
    // The second provider supplies the notification host and the third the sync repository,
    // matching the order of the createInstance arguments.
    this.sourceProvider = sourceProvider;
    this.optionsProvider = optionsProvider;
  }
  
  public static ContextBoundProvider create(javax.inject.Provider contextProvider, javax.inject.Provider sourceProvider, javax.inject.Provider optionsProvider)
  {
    return new ContextBoundProvider(contextProvider, sourceProvider, optionsProvider);
  }
  
  public static FilePickerWorkerJob createInstance(Context context, NotificationHost notificationHost, SyncRepository syncRepository)
  {
    return new FilePickerWorkerJob(context, notificationHost, syncRepository);
  }
  
  @Override
  public FilePickerWorkerJob get()
  {
    // The casts must match what each provider yields, or get() throws ClassCastException.
    return createInstance((Context)this.contextProvider.get(), (NotificationHost)this.sourceProvider.get(), (SyncRepository)this.optionsProvider.get());
  }
}
