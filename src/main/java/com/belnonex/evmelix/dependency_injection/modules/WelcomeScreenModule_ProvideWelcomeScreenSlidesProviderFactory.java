/*
 * Wraps WelcomeScreenModule.provideWelcomeScreenSlidesProvider as a Factory with no dependencies.
 * The binding is unscoped and nothing is cached here, so each get() returns a new
 * WelcomeScreenSlidesProviderImpl.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.welcome.WelcomeScreenSlidesProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WelcomeScreenModule_ProvideWelcomeScreenSlidesProviderFactory implements Factory<WelcomeScreenSlidesProvider> {
    private final WelcomeScreenModule module;


    public WelcomeScreenModule_ProvideWelcomeScreenSlidesProviderFactory(WelcomeScreenModule module) {
        this.module = module;
    }


    @Override
    public WelcomeScreenSlidesProvider get() {
        WelcomeScreenSlidesProvider result = provideWelcomeScreenSlidesProvider(module);
        return result;
    }

    public static WelcomeScreenModule_ProvideWelcomeScreenSlidesProviderFactory create(WelcomeScreenModule module) {
        return new WelcomeScreenModule_ProvideWelcomeScreenSlidesProviderFactory(module);
    }

    public static WelcomeScreenSlidesProvider provideWelcomeScreenSlidesProvider(WelcomeScreenModule instance) {
        // checkNotNullFromProvides rejects a null from the module with an exception rather than
        // letting it be injected.
        return Preconditions.checkNotNullFromProvides(instance.provideWelcomeScreenSlidesProvider());
    }
}
