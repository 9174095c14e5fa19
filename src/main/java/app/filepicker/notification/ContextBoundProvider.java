/*
 * Dagger factory for FilePickerWorkerJob, which needs a Context, a NotificationHost and a
 * SyncRepository. get() pulls one value from each of the three providers and builds a new job
 * object on every call. createInstance builds one from values the caller already holds, with no
 * providers involved.
 */
package app.filepicker.notification;

import android.content.Context;

import app.backgroundjob.repository.SyncRepository;
import app.notify.manager.NotificationHost;

public final class ContextBoundProvider
  implements dagger.internal.Factory
{
  private final javax.inject.Provider contextProvider;
  private final javax.inject.Provider backgroundJobInfoRepositoryProvider;
  private final javax.inject.Provider notificationManagerProvider;
  
  /**
   * Parameters arrive as context, notification host, then sync repository. Fields are assigned by
   * name, so the order in which they are declared has no effect.
   */
  public ContextBoundProvider(javax.inject.Provider contextProvider, javax.inject.Provider notificationManagerProvider, javax.inject.Provider backgroundJobInfoRepositoryProvider)
  {
    this.contextProvider = contextProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.backgroundJobInfoRepositoryProvider = backgroundJobInfoRepositoryProvider;
  }
  
  public static ContextBoundProvider create(javax.inject.Provider contextProvider, javax.inject.Provider notificationManagerProvider, javax.inject.Provider backgroundJobInfoRepositoryProvider)
  {
    return new ContextBoundProvider(contextProvider, notificationManagerProvider, backgroundJobInfoRepositoryProvider);
  }
  
  public static FilePickerWorkerJob createInstance(Context context, NotificationHost notificationHost, SyncRepository syncRepository)
  {
    return new FilePickerWorkerJob(context, notificationHost, syncRepository);
  }
  
  @Override
  public FilePickerWorkerJob get()
  {
    // Each provider's result is cast to the expected type, so a provider bound to the wrong type
    // fails here with a ClassCastException.
    return createInstance((Context)this.contextProvider.get(), (NotificationHost)this.notificationManagerProvider.get(), (SyncRepository)this.backgroundJobInfoRepositoryProvider.get());
  }
}
