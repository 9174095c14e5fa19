/*
 * Supplies a BackupCondition by passing a StorageComponentFactory to the static
 * WorkerDefaults.createRequestFactory, and turns a null result into a NullPointerException.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.backup11.BackupCondition;
import app.backup11.StorageComponentFactory;

public abstract class AdapterFactory implements Factory<BackupCondition> {
  public static BackupCondition provideAdapter(StorageComponentFactory instance) {
    return Preconditions.checkNotNullFromProvides(WorkerDefaults.createRequestFactory(instance));
  }
}
