/*
 * Supplies IUploadHistoryRepository to Dagger by taking an UploadHistoryRepository from the
 * injected provider and passing it to UploadModule.provideIUploadHistoryRepository. get() fetches
 * the repository and then calls the static helper. Callers that already hold both arguments can
 * call the helper directly.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.bll.uploadhistory.IUploadHistoryRepository;
import com.belnonex.evmelix.bll.uploadhistory.UploadHistoryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UploadModule_ProvideIUploadHistoryRepositoryFactory implements Factory<IUploadHistoryRepository> {
    private final UploadModule module;
    private final Provider<UploadHistoryRepository> repositoryProvider;

    public UploadModule_ProvideIUploadHistoryRepositoryFactory(UploadModule module,
        Provider<UploadHistoryRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public IUploadHistoryRepository get() {
        // Asks the provider again on every call. This class keeps no instance, so sharing one
        // repository depends on the provider and the module.
        return provideIUploadHistoryRepository(module, repositoryProvider.get());
    }

    public static UploadModule_ProvideIUploadHistoryRepositoryFactory create(UploadModule module,
        Provider<UploadHistoryRepository> repositoryProvider) {
        return new UploadModule_ProvideIUploadHistoryRepositoryFactory(module, repositoryProvider);
    }

    public static IUploadHistoryRepository provideIUploadHistoryRepository(UploadModule instance,
        UploadHistoryRepository repository) {
        // If the module method returns null, Dagger's check throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.provideIUploadHistoryRepository(repository));
    }
}
