package app.di4;

import Ap.e_2;
import Ap.h_2;
import app.backup11.BackupCondition;
import app.backup11.StorageComponentFactory;

/**
 * Only the static method is used. The BackupCondition comes from WorkerDefaults.
 */
public abstract class AdapterFactory implements e_2<BackupCondition> {
  public static BackupCondition provideAdapter(StorageComponentFactory instance) {
    return h_2.d(WorkerDefaults.createRequestFactory(instance));
  }
}
