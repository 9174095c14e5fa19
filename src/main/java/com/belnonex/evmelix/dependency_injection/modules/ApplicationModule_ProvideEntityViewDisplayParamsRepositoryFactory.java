/*
 * Builds an EntityViewDisplayParamsRepository from a Context and a PreferenceSettingsManager. Each
 * get() call first pulls both values from their providers, then passes them with the module to the
 * static provide method, which delegates to ApplicationModule and rejects a null result. No value
 * is kept here, so every get() call reaches the module again.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import com.belnonex.evmelix.core.utils.file_view_display_params.repository.EntityViewDisplayParamsRepository;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideEntityViewDisplayParamsRepositoryFactory implements Factory<EntityViewDisplayParamsRepository> {

    private final ApplicationModule module;

    /**
     * Providers are held rather than resolved values, so lookup waits until get() runs and is not
     * done at construction.
     */
    private final Provider<Context> contextProvider;
    private final Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;

    public ApplicationModule_ProvideEntityViewDisplayParamsRepositoryFactory(final ApplicationModule aModule,
                                                                             final Provider<Context> aContextProvider,
                                                                             final Provider<PreferenceSettingsManager> aPreferenceSettingsManagerProvider) {
        module = aModule;
        contextProvider = aContextProvider;
        preferenceSettingsManagerProvider = aPreferenceSettingsManagerProvider;
    }

    @Override
    public EntityViewDisplayParamsRepository get() {
        // Java evaluates arguments left to right, so on every call the Context provider is queried
        // before the preferences provider.
        return provideEntityViewDisplayParamsRepository(module, contextProvider.get(), preferenceSettingsManagerProvider.get());
    }

    public static ApplicationModule_ProvideEntityViewDisplayParamsRepositoryFactory create(final ApplicationModule aModule,
                                                                                          final Provider<Context> aContextProvider,
                                                                                          final Provider<PreferenceSettingsManager> aPreferenceSettingsManagerProvider) {
        // Static counterpart of the constructor, taking the providers in the same order.
        return new ApplicationModule_ProvideEntityViewDisplayParamsRepositoryFactory(aModule, aContextProvider, aPreferenceSettingsManagerProvider);
    }

    public static EntityViewDisplayParamsRepository provideEntityViewDisplayParamsRepository(final ApplicationModule aModule,
                                                                                            final Context aContext,
                                                                                            final PreferenceSettingsManager aPreferenceSettingsManager) {
        // A null from the module method makes checkNotNullFromProvides throw NullPointerException
        // instead of returning null.
        return Preconditions.checkNotNullFromProvides(aModule.provideEntityViewDisplayParamsRepository(aContext, aPreferenceSettingsManager));
    }
}
