/*
 * Builds FolderContainsMediaFilesPredicate instances for Dagger from three providers: the
 * ApiClientWrapper, the PidRepository and the MigrationFileInfoValidator. get() resolves each
 * provider and forwards the results to newInstance. create wraps providers in a new factory, and
 * newInstance is the direct constructor call.
 */
package com.belnonex.evmelix.loading.camera_upload.predicate;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.core.repository.PidRepository;
import com.belnonex.evmelix.loading.camera_upload.migration.MigrationFileInfoValidator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FolderContainsMediaFilesPredicate_Factory implements Factory<FolderContainsMediaFilesPredicate> {
    /**
     * These are kept as providers rather than values, so nothing is resolved until get() and each
     * get() resolves them again.
     */
    private final Provider<ApiClientWrapper> apiClientWrapperProvider;
    private final Provider<PidRepository> pidRepositoryProvider;
    private final Provider<MigrationFileInfoValidator> migrationFileInfoValidatorProvider;

    public FolderContainsMediaFilesPredicate_Factory(
            Provider<ApiClientWrapper> apiClientWrapperProvider,
            Provider<PidRepository> pidRepositoryProvider,
            Provider<MigrationFileInfoValidator> migrationFileInfoValidatorProvider) {
        this.apiClientWrapperProvider = apiClientWrapperProvider;
        this.pidRepositoryProvider = pidRepositoryProvider;
        this.migrationFileInfoValidatorProvider = migrationFileInfoValidatorProvider;
    }

    /**
     * Returns a new predicate on every call; the predicate keeps no per-call state, so separate
     * instances behave alike given the same dependencies.
     */
    @Override
    public FolderContainsMediaFilesPredicate get() {
        return newInstance(apiClientWrapperProvider.get(),
                pidRepositoryProvider.get(),
                migrationFileInfoValidatorProvider.get());
    }

    public static FolderContainsMediaFilesPredicate_Factory create(
            Provider<ApiClientWrapper> apiClientWrapperProvider,
            Provider<PidRepository> pidRepositoryProvider,
            Provider<MigrationFileInfoValidator> migrationFileInfoValidatorProvider) {
        return new FolderContainsMediaFilesPredicate_Factory(apiClientWrapperProvider,
                pidRepositoryProvider,
                migrationFileInfoValidatorProvider);
    }

    /**
     * Passes the three dependencies positionally to the predicate's constructor, so a change to
     * that constructor must be mirrored here, in get() and in create().
     */
    public static FolderContainsMediaFilesPredicate newInstance(ApiClientWrapper apiClientWrapper,
                                                                PidRepository pidRepository,
                                                                MigrationFileInfoValidator migrationFileInfoValidator) {
        return new FolderContainsMediaFilesPredicate(apiClientWrapper, pidRepository, migrationFileInfoValidator);
    }
}
