/*
 * Fills the two @Inject fields of a FilesNavigationViewAsyncTitleLoader from their providers, each
 * resolved when injectMembers runs. The loader needs both set before getDisplayTitle runs, because
 * updateTitle queries the repository and sends errors to the logger. The static inject methods let
 * either field be set alone with a value the caller already has.
 */
package com.belnonex.evmelix.views.navigation_view.title_loader;

import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.repository.RemoteFileInfoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilesNavigationViewAsyncTitleLoader_MembersInjector implements MembersInjector<FilesNavigationViewAsyncTitleLoader> {
  private final Provider<RemoteFileInfoRepository> remoteFileInfoRepositoryProvider;

  private final Provider<Logger> loggerProvider;

  public FilesNavigationViewAsyncTitleLoader_MembersInjector(
      Provider<RemoteFileInfoRepository> remoteFileInfoRepositoryProvider,
      Provider<Logger> loggerProvider) {
    this.remoteFileInfoRepositoryProvider = remoteFileInfoRepositoryProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<FilesNavigationViewAsyncTitleLoader> create(
      Provider<RemoteFileInfoRepository> remoteFileInfoRepositoryProvider,
      Provider<Logger> loggerProvider) {
    return new FilesNavigationViewAsyncTitleLoader_MembersInjector(remoteFileInfoRepositoryProvider, loggerProvider);
  }

  @Override
  public void injectMembers(FilesNavigationViewAsyncTitleLoader instance) {
    // Each provider's get runs once per call, and the values are assigned exactly as returned,
    // with no null check.
    injectRemoteFileInfoRepository(instance, remoteFileInfoRepositoryProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectRemoteFileInfoRepository(FilesNavigationViewAsyncTitleLoader instance,
      RemoteFileInfoRepository remoteFileInfoRepository) {
    instance.remoteFileInfoRepository = remoteFileInfoRepository;
  }

  public static void injectLogger(FilesNavigationViewAsyncTitleLoader instance, Logger logger) {
    instance.logger = logger;
  }
}
