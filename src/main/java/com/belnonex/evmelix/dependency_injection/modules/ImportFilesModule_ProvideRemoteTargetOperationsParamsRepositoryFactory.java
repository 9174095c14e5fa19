/*
 * Adapts the module's provideRemoteTargetOperationsParamsRepository method to Dagger's Factory
 * interface, so a component can obtain the repository on demand. Each get call goes through the
 * static provide method, which calls the module and rejects a null result.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.activity.filebrowser.RemoteTargetOperationsParams;
import com.belnonex.evmelix.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImportFilesModule_ProvideRemoteTargetOperationsParamsRepositoryFactory implements Factory<Repository<RemoteTargetOperationsParams>> {
  private final ImportFilesModule module;

  public ImportFilesModule_ProvideRemoteTargetOperationsParamsRepositoryFactory(
      ImportFilesModule module) {
    this.module = module;
  }

  @Override
  public Repository<RemoteTargetOperationsParams> get() {
    return provideRemoteTargetOperationsParamsRepository(module);
  }

  public static ImportFilesModule_ProvideRemoteTargetOperationsParamsRepositoryFactory create(ImportFilesModule module) {
    return new ImportFilesModule_ProvideRemoteTargetOperationsParamsRepositoryFactory(module);
  }

  /**
   * Throws a NullPointerException if the module method returns null, so neither this method nor
   * get ever hands out null.
   */
  public static Repository<RemoteTargetOperationsParams> provideRemoteTargetOperationsParamsRepository(ImportFilesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteTargetOperationsParamsRepository());
  }
}
