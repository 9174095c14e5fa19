/*
 * Builds a PreferenceEntityViewDisplayParamsProvider on demand. It pulls a Context and an
 * IScreenConfiguration from their providers and hands both to ApplicationModule's matching method.
 * The constructor and the static create helper only store the module and the providers, so no work
 * happens until get is called.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import com.belnonex.evmelix.core.utils.interfaces.IScreenConfiguration;
import com.belnonex.evmelix.entity_view.entity_view_display_params_provider.PreferenceEntityViewDisplayParamsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePreferenceEntityViewDisplayParamsProviderFactory implements Factory<PreferenceEntityViewDisplayParamsProvider> {
    private final ApplicationModule module;

    private final Provider<Context> contextProvider;

    private final Provider<IScreenConfiguration> screenConfigurationProvider;

    public ApplicationModule_ProvidePreferenceEntityViewDisplayParamsProviderFactory(ApplicationModule module, Provider<Context> contextProvider, Provider<IScreenConfiguration> screenConfigurationProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.screenConfigurationProvider = screenConfigurationProvider;
    }

    @Override
    public PreferenceEntityViewDisplayParamsProvider get() {
        // Each call fetches fresh values from both providers, context first and then screen
        // configuration, because Java evaluates arguments left to right. This factory keeps no
        // cached result.
        return providePreferenceEntityViewDisplayParamsProvider(module, contextProvider.get(), screenConfigurationProvider.get());
    }

    public static ApplicationModule_ProvidePreferenceEntityViewDisplayParamsProviderFactory create(ApplicationModule module, Provider<Context> contextProvider, Provider<IScreenConfiguration> screenConfigurationProvider) {
        return new ApplicationModule_ProvidePreferenceEntityViewDisplayParamsProviderFactory(module, contextProvider, screenConfigurationProvider);
    }

    public static PreferenceEntityViewDisplayParamsProvider providePreferenceEntityViewDisplayParamsProvider(ApplicationModule instance, Context context, IScreenConfiguration screenConfiguration) {
        // Dagger's checkNotNullFromProvides throws a NullPointerException if the module method
        // returns null, so callers never receive null from here.
        return Preconditions.checkNotNullFromProvides(instance.providePreferenceEntityViewDisplayParamsProvider(context, screenConfiguration));
    }
}
