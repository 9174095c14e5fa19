/*
 * Supplies a ResultRepository typed on Object, built by the module from a ResultStorage of
 * GenericDocument. get() resolves the storage provider, passes the storage to the module through
 * the static helper and fails on a null result.
 */
package io.gallero.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.gallero.genericdocument.entity.GenericDocument;
import io.gallero.sdk.ui.result.ResultRepository;
import io.gallero.sdk.ui.result.ResultStorage;

import javax.inject.Provider;

/**
 * The produced type is ResultRepository<Object> while the input is ResultStorage<GenericDocument>;
 * both type arguments have to match the module method's signature for the call below to compile.
 */
public final class GalleroSdkModule_ProvideGenericDocumentResultRepositoryFactory implements Factory<ResultRepository<Object>> {
  private final GalleroSdkModule module;

  private final Provider<ResultStorage<GenericDocument>> storageProvider;

  public GalleroSdkModule_ProvideGenericDocumentResultRepositoryFactory(GalleroSdkModule module,
      Provider<ResultStorage<GenericDocument>> storageProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
  }

  @Override
  public ResultRepository<Object> get() {
    // The storage is fetched afresh from its provider on each call, before the module is invoked.
    return provideGenericDocumentResultRepository(module, storageProvider.get());
  }

  public static GalleroSdkModule_ProvideGenericDocumentResultRepositoryFactory create(
      GalleroSdkModule module,
      Provider<ResultStorage<GenericDocument>> storageProvider) {
    return new GalleroSdkModule_ProvideGenericDocumentResultRepositoryFactory(module, storageProvider);
  }

  public static ResultRepository<Object> provideGenericDocumentResultRepository(
      GalleroSdkModule instance, ResultStorage<GenericDocument> storage) {
    return Preconditions.checkNotNullFromProvides(instance.provideGenericDocumentResultRepository(storage));
  }
}
