/*
 * Supplies a PidRepository from the screen module. Each get() asks the provider for a
 * RemoteFileInfoRepository and passes it to the module's method through a static helper that
 * rejects a null result; this class keeps no result between calls.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.core.repository.PidRepository;
import com.belnonex.evmelix.repository.RemoteFileInfoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemoteFilesScreenModule_ProvidePidRepositoryFactory implements Factory<PidRepository> {
  private final RemoteFilesScreenModule module;

  /**
   * This provider is read only inside get(), once per call.
   */
  private final Provider<RemoteFileInfoRepository> remoteFileInfoRepositoryProvider;

  public RemoteFilesScreenModule_ProvidePidRepositoryFactory(RemoteFilesScreenModule module,
      Provider<RemoteFileInfoRepository> remoteFileInfoRepositoryProvider) {
    this.module = module;
    this.remoteFileInfoRepositoryProvider = remoteFileInfoRepositoryProvider;
  }

  @Override
  public PidRepository get() {
    // If the repository provider throws, the exception leaves get() before the module is ever
    // called.
    return providePidRepository(module, remoteFileInfoRepositoryProvider.get());
  }

  public static RemoteFilesScreenModule_ProvidePidRepositoryFactory create(
      RemoteFilesScreenModule module,
      Provider<RemoteFileInfoRepository> remoteFileInfoRepositoryProvider) {
    return new RemoteFilesScreenModule_ProvidePidRepositoryFactory(module, remoteFileInfoRepositoryProvider);
  }

  /**
   * Callers that already hold a RemoteFileInfoRepository can call this static helper directly; it
   * throws NullPointerException if the module returns null.
   */
  public static PidRepository providePidRepository(RemoteFilesScreenModule instance,
      RemoteFileInfoRepository remoteFileInfoRepository) {
    return Preconditions.checkNotNullFromProvides(instance.providePidRepository(remoteFileInfoRepository));
  }
}
