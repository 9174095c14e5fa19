/*
 * Fills the injectable fields of an EncryptionKeyImportedView after the view has been constructed.
 * injectMembers draws one value from each of three providers and writes it through the matching
 * static inject method. Those static methods assign the view's fields directly, so the fields must
 * stay non-private and reachable from this package. Until injectMembers runs, the view's fields
 * stay unset, so any code in the view that reads them must run after injection.
 */
package com.belnonex.evmelix.encryption.encryption_key.views.key_imported;

import com.belnonex.evmelix.activity.filebrowser.RemoteTargetOperationsParams;
import com.belnonex.evmelix.core.exception.TryCatchExceptionHandler;
import com.belnonex.evmelix.repository.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EncryptionKeyImportedView_MembersInjector implements MembersInjector<EncryptionKeyImportedView> {
  private final Provider<TryCatchExceptionHandler> tryCatchExceptionHandlerProvider;

  private final Provider<EncryptionKeyImported.Model> modelProvider;

  private final Provider<Repository<RemoteTargetOperationsParams>> remoteTargetOperationsParamsRepositoryProvider;

  public EncryptionKeyImportedView_MembersInjector(
      Provider<TryCatchExceptionHandler> tryCatchExceptionHandlerProvider,
      Provider<EncryptionKeyImported.Model> modelProvider,
      Provider<Repository<RemoteTargetOperationsParams>> remoteTargetOperationsParamsRepositoryProvider) {
    this.tryCatchExceptionHandlerProvider = tryCatchExceptionHandlerProvider;
    this.modelProvider = modelProvider;
    this.remoteTargetOperationsParamsRepositoryProvider = remoteTargetOperationsParamsRepositoryProvider;
  }

  public static MembersInjector<EncryptionKeyImportedView> create(
      Provider<TryCatchExceptionHandler> tryCatchExceptionHandlerProvider,
      Provider<EncryptionKeyImported.Model> modelProvider,
      Provider<Repository<RemoteTargetOperationsParams>> remoteTargetOperationsParamsRepositoryProvider) {
    return new EncryptionKeyImportedView_MembersInjector(tryCatchExceptionHandlerProvider, modelProvider, remoteTargetOperationsParamsRepositoryProvider);
  }

  @Override
  public void injectMembers(EncryptionKeyImportedView instance) {
    // Fields are set in a fixed order: exception handler, then model, then repository. If a
    // provider throws, the earlier fields are already set and the later ones stay unset.
    injectTryCatchExceptionHandler(instance, tryCatchExceptionHandlerProvider.get());
    injectModel(instance, modelProvider.get());
    injectRemoteTargetOperationsParamsRepository(instance, remoteTargetOperationsParamsRepositoryProvider.get());
  }

  public static void injectTryCatchExceptionHandler(EncryptionKeyImportedView instance,
      TryCatchExceptionHandler tryCatchExceptionHandler) {
    instance.tryCatchExceptionHandler = tryCatchExceptionHandler;
  }

  public static void injectModel(EncryptionKeyImportedView instance, EncryptionKeyImported.Model model) {
    // Overwrites whatever model the view held before. Calling injectMembers twice replaces all
    // three fields with fresh provider values.
    instance.model = model;
  }

  public static void injectRemoteTargetOperationsParamsRepository(
      EncryptionKeyImportedView instance,
      Repository<RemoteTargetOperationsParams> remoteTargetOperationsParamsRepository) {
    instance.remoteTargetOperationsParamsRepository = remoteTargetOperationsParamsRepository;
  }
}
