/*
 * Creates a SessionIndependentPreferenceModel from six inputs: a Context, an ApiClientWrapper, a
 * SecureEncryptor, and three EntityViewDisplayParamsRepository instances named for favorites,
 * shared files and files. The constructor and create store the providers, get resolves all of them
 * in one pass, and the static helper forwards the values to ApplicationModule and rejects a null
 * result. Because the three repositories share a type, they are told apart only by position. That
 * position is repeated across the constructor, create, get and the static helper.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.core.oauth.settings.SecureEncryptor;
import com.belnonex.evmelix.core.utils.file_view_display_params.repository.EntityViewDisplayParamsRepository;
import com.belnonex.evmelix.settings.SessionIndependentPreferenceModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideSessionIndependentPreferenceModelFactory implements Factory<SessionIndependentPreferenceModel> {
    private final ApplicationModule module;

    /**
     * The model receives this Context directly, even though the SecureEncryptor factory in this
     * package also takes a Context to build the encryptor passed alongside it.
     */
    private final Provider<Context> contextProvider;

    private final Provider<ApiClientWrapper> defaultApiClientWrapperProvider;

    private final Provider<SecureEncryptor> secureEncryptorProvider;

    /**
     * This field and the next two have the same type, so the compiler cannot catch a swap. Keep
     * favorites first, shared files second and files third everywhere they appear.
     */
    private final Provider<EntityViewDisplayParamsRepository> favoritesEntityViewDisplayParamsRepositoryProvider;

    private final Provider<EntityViewDisplayParamsRepository> sharedFilesViewDisplayParamsRepositoryProvider;

    private final Provider<EntityViewDisplayParamsRepository> filesEntityViewDisplayParamsRepositoryProvider;

    /**
     * Expects the providers in the same order as the fields. Passing the repository providers in
     * another order compiles but mixes up which repository the model gets.
     */
    public ApplicationModule_ProvideSessionIndependentPreferenceModelFactory(ApplicationModule module,
            Provider<Context> contextProvider,
            Provider<ApiClientWrapper> defaultApiClientWrapperProvider,
            Provider<SecureEncryptor> secureEncryptorProvider,
            Provider<EntityViewDisplayParamsRepository> favoritesEntityViewDisplayParamsRepositoryProvider,
            Provider<EntityViewDisplayParamsRepository> sharedFilesViewDisplayParamsRepositoryProvider,
            Provider<EntityViewDisplayParamsRepository> filesEntityViewDisplayParamsRepositoryProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.defaultApiClientWrapperProvider = defaultApiClientWrapperProvider;
        this.secureEncryptorProvider = secureEncryptorProvider;
        this.favoritesEntityViewDisplayParamsRepositoryProvider = favoritesEntityViewDisplayParamsRepositoryProvider;
        this.sharedFilesViewDisplayParamsRepositoryProvider = sharedFilesViewDisplayParamsRepositoryProvider;
        this.filesEntityViewDisplayParamsRepositoryProvider = filesEntityViewDisplayParamsRepositoryProvider;
    }

    @Override
    public SessionIndependentPreferenceModel get() {
        // Resolves all six providers on every call, left to right. If any provider throws, nothing
        // after it is resolved and the module method is not called.
        return provideSessionIndependentPreferenceModel(module,
                contextProvider.get(),
                defaultApiClientWrapperProvider.get(),
                secureEncryptorProvider.get(),
                favoritesEntityViewDisplayParamsRepositoryProvider.get(),
                sharedFilesViewDisplayParamsRepositoryProvider.get(),
                filesEntityViewDisplayParamsRepositoryProvider.get());
    }

    /**
     * Takes its arguments in the same order as the constructor, which it calls directly.
     */
    public static ApplicationModule_ProvideSessionIndependentPreferenceModelFactory create(ApplicationModule module,
            Provider<Context> contextProvider,
            Provider<ApiClientWrapper> defaultApiClientWrapperProvider,
            Provider<SecureEncryptor> secureEncryptorProvider,
            Provider<EntityViewDisplayParamsRepository> favoritesEntityViewDisplayParamsRepositoryProvider,
            Provider<EntityViewDisplayParamsRepository> sharedFilesViewDisplayParamsRepositoryProvider,
            Provider<EntityViewDisplayParamsRepository> filesEntityViewDisplayParamsRepositoryProvider) {
        return new ApplicationModule_ProvideSessionIndependentPreferenceModelFactory(module,
                contextProvider,
                defaultApiClientWrapperProvider,
                secureEncryptorProvider,
                favoritesEntityViewDisplayParamsRepositoryProvider,
                sharedFilesViewDisplayParamsRepositoryProvider,
                filesEntityViewDisplayParamsRepositoryProvider);
    }

    public static SessionIndependentPreferenceModel provideSessionIndependentPreferenceModel(
            ApplicationModule instance, Context context, ApiClientWrapper defaultApiClientWrapper,
            SecureEncryptor secureEncryptor,
            EntityViewDisplayParamsRepository favoritesEntityViewDisplayParamsRepository,
            EntityViewDisplayParamsRepository sharedFilesViewDisplayParamsRepository,
            EntityViewDisplayParamsRepository filesEntityViewDisplayParamsRepository) {
        // The module receives the repositories in favorites, shared files, files order. A
        // NullPointerException is thrown if it returns null.
        return Preconditions.checkNotNullFromProvides(
                instance.provideSessionIndependentPreferenceModel(context,
                        defaultApiClientWrapper,
                        secureEncryptor,
                        favoritesEntityViewDisplayParamsRepository,
                        sharedFilesViewDisplayParamsRepository,
                        filesEntityViewDisplayParamsRepository));
    }
}
