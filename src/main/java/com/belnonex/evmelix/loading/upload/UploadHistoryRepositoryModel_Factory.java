/*
 * Builds UploadHistoryRepositoryModel for Dagger from a repository Provider. get asks the Provider
 * for a repository and constructs a new model each time. Each model starts its own subscription
 * and thread. newInstance does the same with a repository passed in directly.
 */
package com.belnonex.evmelix.loading.upload;

import com.belnonex.evmelix.bll.uploadhistory.IUploadHistoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadHistoryRepositoryModel_Factory implements Factory<UploadHistoryRepositoryModel> {
  private final Provider<IUploadHistoryRepository> uploadHistoryRepositoryProvider;

  public UploadHistoryRepositoryModel_Factory(Provider<IUploadHistoryRepository> uploadHistoryRepositoryProvider) {
    this.uploadHistoryRepositoryProvider = uploadHistoryRepositoryProvider;
  }

  @Override
  public UploadHistoryRepositoryModel get() {
    return newInstance(uploadHistoryRepositoryProvider.get());
  }

  public static UploadHistoryRepositoryModel_Factory create(Provider<IUploadHistoryRepository> uploadHistoryRepositoryProvider) {
    return new UploadHistoryRepositoryModel_Factory(uploadHistoryRepositoryProvider);
  }

  public static UploadHistoryRepositoryModel newInstance(IUploadHistoryRepository uploadHistoryRepository) {
    return new UploadHistoryRepositoryModel(uploadHistoryRepository);
  }
}
