/*
 * Dagger factory for JobAdapterFactory. The get method builds a new instance on every call from
 * the repository provider, and newInstance builds one directly from a repository already at hand.
 */
package com.belnonex.evmelix.views.uploadstatus;

import com.belnonex.evmelix.bll.uploadhistory.IUploadHistoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JobAdapterFactory_Factory implements Factory<JobAdapterFactory> {
  private final Provider<IUploadHistoryRepository> uploadHistoryRepositoryProvider;

  public JobAdapterFactory_Factory(Provider<IUploadHistoryRepository> uploadHistoryRepositoryProvider) {
    this.uploadHistoryRepositoryProvider = uploadHistoryRepositoryProvider;
  }

  @Override
  public JobAdapterFactory get() {
    // The provider is asked again on each get, so it is the provider that decides whether
    // instances share a repository.
    return newInstance(uploadHistoryRepositoryProvider.get());
  }

  public static JobAdapterFactory_Factory create(Provider<IUploadHistoryRepository> uploadHistoryRepositoryProvider) {
    return new JobAdapterFactory_Factory(uploadHistoryRepositoryProvider);
  }

  public static JobAdapterFactory newInstance(IUploadHistoryRepository uploadHistoryRepository) {
    return new JobAdapterFactory(uploadHistoryRepository);
  }
}
