/*
 * Dagger factory for FullDirectoryFilesLoader. get reads both providers on every call and builds a
 * new loader from them. create wraps the two providers in a factory, and newInstance builds a
 * loader directly from dependencies that are already resolved.
 */
package com.belnonex.evmelix.bll.files_loader;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.core.repository.PidRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FullDirectoryFilesLoader_Factory implements Factory<FullDirectoryFilesLoader> {
  private final Provider<ApiClientWrapper> apiClientWrapperProvider;

  private final Provider<PidRepository> pidRepositoryProvider;

  public FullDirectoryFilesLoader_Factory(
      Provider<ApiClientWrapper> apiClientWrapperProvider,
      Provider<PidRepository> pidRepositoryProvider) {
    this.apiClientWrapperProvider = apiClientWrapperProvider;
    this.pidRepositoryProvider = pidRepositoryProvider;
  }

  @Override
  public FullDirectoryFilesLoader get() {
    // The providers are read here rather than in the constructor, so the dependencies are looked
    // up only when a loader is actually requested.
    return newInstance(apiClientWrapperProvider.get(), pidRepositoryProvider.get());
  }

  public static FullDirectoryFilesLoader_Factory create(
      Provider<ApiClientWrapper> apiClientWrapperProvider,
      Provider<PidRepository> pidRepositoryProvider) {
    return new FullDirectoryFilesLoader_Factory(apiClientWrapperProvider, pidRepositoryProvider);
  }

  public static FullDirectoryFilesLoader newInstance(ApiClientWrapper apiClientWrapper,
      PidRepository pidRepository) {
    return new FullDirectoryFilesLoader(apiClientWrapper, pidRepository);
  }
}
