/*
 * Fills all injected fields of a RenameCommand from six providers. injectMembers first sets the
 * inherited files-loading model through the base command's setter, then the default API client,
 * rename gateway factory, cached file manager, file-info repository and files-database scheduler,
 * in that order. Each static setter assigns one package-visible field and can be called on its
 * own. Providers are read once per injectMembers call, so each injection takes whatever each
 * binding currently supplies.
 */
package com.belnonex.evmelix.bll.clipboard.command;

import com.belnonex.evmelix.api.bll.encrypting.EncryptedRenameGatewayFactory;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.bll.clipboard.command.file_operation.FileOperationCommand_MembersInjector;
import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr;
import com.belnonex.evmelix.db.room.annotation.FilesDatabase;
import com.belnonex.evmelix.dependency_injection.qualifiers.Default;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.loading.upload.loading_model.FilesLoadingModel;
import com.belnonex.evmelix.repository.RemoteFileInfoRepository;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class RenameCommand_MembersInjector implements MembersInjector<RenameCommand> {
  /**
   * Feeds a field declared on the base file-operation command, not on RenameCommand itself, so it
   * is set through that class's own setter.
   */
  private final Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider;

  /**
   * Expected to supply the default-qualified client, matching the command's annotated field.
   */
  private final Provider<ApiClientWrapper> apiClientWrapperProvider;

  /**
   * Source of the gateway factory the command uses to build each rename call.
   */
  private final Provider<EncryptedRenameGatewayFactory> encryptedRenameGatewayFactoryProvider;

  /**
   * Gives the cached file manager used for the parent lookup in the duplicate-name check.
   */
  private final Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider;

  /**
   * Supplies the repository whose delete and put calls replace the cached entry after a rename.
   */
  private final Provider<RemoteFileInfoRepository> remoteFileInfoRepositoryProvider;

  /**
   * Expected to supply the scheduler bound under the files-database qualifier, not any other
   * Scheduler binding.
   */
  private final Provider<Scheduler> databaseSchedulerProvider;

  /**
   * Providers are kept in exactly the order listed here, and create forwards its arguments
   * positionally in the same order; two arguments of the same type in the wrong position would
   * compile and silently inject the wrong value.
   */
  public RenameCommand_MembersInjector(
      Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider,
      Provider<ApiClientWrapper> apiClientWrapperProvider,
      Provider<EncryptedRenameGatewayFactory> encryptedRenameGatewayFactoryProvider,
      Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider,
      Provider<RemoteFileInfoRepository> remoteFileInfoRepositoryProvider,
      Provider<Scheduler> databaseSchedulerProvider) {
    this.filesLoadingModelProvider = filesLoadingModelProvider;
    this.apiClientWrapperProvider = apiClientWrapperProvider;
    this.encryptedRenameGatewayFactoryProvider = encryptedRenameGatewayFactoryProvider;
    this.cachedRemoteFileMgrProvider = cachedRemoteFileMgrProvider;
    this.remoteFileInfoRepositoryProvider = remoteFileInfoRepositoryProvider;
    this.databaseSchedulerProvider = databaseSchedulerProvider;
  }

  public static MembersInjector<RenameCommand> create(
      Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider,
      Provider<ApiClientWrapper> apiClientWrapperProvider,
      Provider<EncryptedRenameGatewayFactory> encryptedRenameGatewayFactoryProvider,
      Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider,
      Provider<RemoteFileInfoRepository> remoteFileInfoRepositoryProvider,
      Provider<Scheduler> databaseSchedulerProvider) {
    // Equivalent to calling the constructor; it exists so callers can obtain the injector through
    // the MembersInjector type.
    return new RenameCommand_MembersInjector(filesLoadingModelProvider, apiClientWrapperProvider, encryptedRenameGatewayFactoryProvider, cachedRemoteFileMgrProvider, remoteFileInfoRepositoryProvider, databaseSchedulerProvider);
  }

  @Override
  public void injectMembers(RenameCommand instance) {
    // The inherited field is set before the command's own fields; a provider that throws stops
    // injection, leaving every later field null.
    FileOperationCommand_MembersInjector.injectFilesLoadingModel(instance, filesLoadingModelProvider.get());
    injectApiClientWrapper(instance, apiClientWrapperProvider.get());
    injectEncryptedRenameGatewayFactory(instance, encryptedRenameGatewayFactoryProvider.get());
    injectCachedRemoteFileMgr(instance, cachedRemoteFileMgrProvider.get());
    injectRemoteFileInfoRepository(instance, remoteFileInfoRepositoryProvider.get());
    // The scheduler is set last, so it is the field left unset if any earlier provider throws.
    injectDatabaseScheduler(instance, databaseSchedulerProvider.get());
  }

  /**
   * Repeats the default qualifier of the target field to mark which client binding the setter
   * expects.
   */
  @Default
  public static void injectApiClientWrapper(RenameCommand instance,
      ApiClientWrapper apiClientWrapper) {
    // Straight assignment with no null check; a null here only shows up when the rename runs.
    instance.apiClientWrapper = apiClientWrapper;
  }

  public static void injectEncryptedRenameGatewayFactory(RenameCommand instance,
      EncryptedRenameGatewayFactory encryptedRenameGatewayFactory) {
    // The factory replaces nothing already present; each injection simply overwrites the field.
    instance.encryptedRenameGatewayFactory = encryptedRenameGatewayFactory;
  }

  public static void injectCachedRemoteFileMgr(RenameCommand instance,
      ICachedRemoteFileMgr cachedRemoteFileMgr) {
    // Used by the blocking parent lookup, so this manager must be usable on whatever thread starts
    // the rename.
    instance.cachedRemoteFileMgr = cachedRemoteFileMgr;
  }

  public static void injectRemoteFileInfoRepository(RenameCommand instance,
      RemoteFileInfoRepository remoteFileInfoRepository) {
    // Assigned as given; the command later calls its delete and put methods inside the
    // database-scheduled chain.
    instance.remoteFileInfoRepository = remoteFileInfoRepository;
  }

  /**
   * Carries the files-database qualifier of the target field, so only the scheduler bound under
   * that qualifier belongs here.
   */
  @FilesDatabase
  public static void injectDatabaseScheduler(RenameCommand instance, Scheduler databaseScheduler) {
    // Overwrites the field directly; calling this after execution has begun does not change the
    // cache update that is already subscribed.
    instance.databaseScheduler = databaseScheduler;
  }
}
