package app.filepicker.notification;

import android.content.Context;

import app.backgroundjob.repository.SyncRepository;
import app.notify.manager.NotificationHost;

/**
 * Builds a FilePickerWorkerJob; each get() pulls fresh dependencies from the three providers.
 */
public final class ContextBoundProvider
  implements Ap.e_2
{
  private final Qr.a_2 contextProvider;
  private final Qr.a_2 optionsProvider;
  private final Qr.a_2 sourceProvider;
  
  public ContextBoundProvider(Qr.a_2 paramProvider, Qr.a_2 paramProvider1, Qr.a_2 paramProvider2)
  {
    this.contextProvider = paramProvider;
    // The second provider supplies the notification host and the third the sync repository,
    // matching the order of the createInstance arguments.
    this.sourceProvider = paramProvider1;
    this.optionsProvider = paramProvider2;
  }
  
  public static ContextBoundProvider create(Qr.a_2 paramProvider, Qr.a_2 paramProvider1, Qr.a_2 paramProvider2)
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
