/*
 * Supplies an IScreenConfiguration from ApplicationModule with no injected inputs. Every get()
 * call delegates to the module, and a null result raises NullPointerException.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.core.utils.interfaces.IScreenConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideIScreenConfigurationFactory implements Factory<IScreenConfiguration> {

    private final ApplicationModule module;

    public ApplicationModule_ProvideIScreenConfigurationFactory(final ApplicationModule aModule) {
        module = aModule;
    }

    @Override
    public IScreenConfiguration get() {
        // Takes no providers, so nothing is resolved before the module call.
        return provideIScreenConfiguration(module);
    }

    public static ApplicationModule_ProvideIScreenConfigurationFactory create(final ApplicationModule aModule) {
        return new ApplicationModule_ProvideIScreenConfigurationFactory(aModule);
    }

    public static IScreenConfiguration provideIScreenConfiguration(final ApplicationModule aModule) {
        // The module call is the only work here; the null check wraps its return value.
        return Preconditions.checkNotNullFromProvides(aModule.provideIScreenConfiguration());
    }
}
