/*
 * Creates CameraUploadMigrationCommand objects for Dagger from seven Providers, one per
 * constructor argument. The factory only stores the providers when it is built through create or
 * the constructor. Each call to get asks every provider for a value in constructor order and
 * passes the values to newInstance, which calls the command's constructor. Nothing is cached here,
 * so each get yields a new command; whether the dependencies inside it are shared depends on how
 * each provider is bound.
 */
package com.belnonex.evmelix.migration.camera_upload;

import android.content.Context;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.core.repository.PidRepository;
import com.belnonex.evmelix.loading.camera_upload.migration.MigrationFileInfoValidator;
import com.belnonex.evmelix.loading.camera_upload.structure.UploadDirectoryCreator;
import com.belnonex.evmelix.loading.camera_upload.structure.UploadPathsProvider;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CameraUploadMigrationCommand_Factory implements Factory<CameraUploadMigrationCommand> {
    /**
     * Each field holds one Provider that is resolved only when get runs, not when the factory is
     * built, so dependencies are looked up once per command.
     */
    private final Provider<Context> contextProvider;

    private final Provider<ApiClientWrapper> apiClientWrapperProvider;

    private final Provider<PidRepository> pidRepositoryProvider;

    private final Provider<MigrationFileInfoValidator> migrationFileInfoValidatorProvider;

    private final Provider<UploadPathsProvider> uploadPathsProvider;

    private final Provider<UploadDirectoryCreator.Factory> uploadDirectoryCreatorFactoryProvider;

    private final Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;

    public CameraUploadMigrationCommand_Factory(Provider<Context> contextProvider,
            Provider<ApiClientWrapper> apiClientWrapperProvider,
            Provider<PidRepository> pidRepositoryProvider,
            Provider<MigrationFileInfoValidator> migrationFileInfoValidatorProvider,
            Provider<UploadPathsProvider> uploadPathsProvider,
            Provider<UploadDirectoryCreator.Factory> uploadDirectoryCreatorFactoryProvider,
            Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider) {
        this.contextProvider = contextProvider;
        this.apiClientWrapperProvider = apiClientWrapperProvider;
        this.pidRepositoryProvider = pidRepositoryProvider;
        this.migrationFileInfoValidatorProvider = migrationFileInfoValidatorProvider;
        this.uploadPathsProvider = uploadPathsProvider;
        this.uploadDirectoryCreatorFactoryProvider = uploadDirectoryCreatorFactoryProvider;
        this.preferenceSettingsManagerProvider = preferenceSettingsManagerProvider;
    }

    /**
     * Resolves all seven providers on every call, so two calls give two distinct commands even if
     * the providers return shared objects.
     */
    @Override
    public CameraUploadMigrationCommand get() {
        return newInstance(contextProvider.get(), apiClientWrapperProvider.get(), pidRepositoryProvider.get(), migrationFileInfoValidatorProvider.get(), uploadPathsProvider.get(), uploadDirectoryCreatorFactoryProvider.get(), preferenceSettingsManagerProvider.get());
    }

    /**
     * Static entry point for wiring the factory; it only stores the providers and calls none of
     * them.
     */
    public static CameraUploadMigrationCommand_Factory create(Provider<Context> contextProvider,
            Provider<ApiClientWrapper> apiClientWrapperProvider,
            Provider<PidRepository> pidRepositoryProvider,
            Provider<MigrationFileInfoValidator> migrationFileInfoValidatorProvider,
            Provider<UploadPathsProvider> uploadPathsProvider,
            Provider<UploadDirectoryCreator.Factory> uploadDirectoryCreatorFactoryProvider,
            Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider) {
        return new CameraUploadMigrationCommand_Factory(contextProvider, apiClientWrapperProvider, pidRepositoryProvider, migrationFileInfoValidatorProvider, uploadPathsProvider, uploadDirectoryCreatorFactoryProvider, preferenceSettingsManagerProvider);
    }

    /**
     * Builds a command straight from dependencies that are already resolved, so a caller that
     * holds them can skip the Provider layer; it adds no checks, and null arguments reach the
     * constructor unchanged.
     */
    public static CameraUploadMigrationCommand newInstance(Context context,
            ApiClientWrapper apiClientWrapper, PidRepository pidRepository,
            MigrationFileInfoValidator migrationFileInfoValidator,
            UploadPathsProvider uploadPathsProvider,
            UploadDirectoryCreator.Factory uploadDirectoryCreatorFactory,
            PreferenceSettingsManager preferenceSettingsManager) {
        return new CameraUploadMigrationCommand(context, apiClientWrapper, pidRepository, migrationFileInfoValidator, uploadPathsProvider, uploadDirectoryCreatorFactory, preferenceSettingsManager);
    }
}
