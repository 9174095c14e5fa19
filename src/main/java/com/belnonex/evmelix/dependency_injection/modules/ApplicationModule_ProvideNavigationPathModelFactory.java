/*
 * Supplies a NavigationPathModel that ApplicationModule builds from a Logger. get() resolves the
 * Logger provider on every call, and the static provider method rejects a null module result.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.bll.navigation.NavigationPathModel;
import com.belnonex.evmelix.core.logger.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideNavigationPathModelFactory implements Factory<NavigationPathModel> {

    private final ApplicationModule module;

    /**
     * Looked up inside get(), so the Logger binding is first used when a model is requested.
     */
    private final Provider<Logger> loggerProvider;

    public ApplicationModule_ProvideNavigationPathModelFactory(final ApplicationModule aModule,
                                                               final Provider<Logger> aLoggerProvider) {
        module = aModule;
        loggerProvider = aLoggerProvider;
    }

    @Override
    public NavigationPathModel get() {
        return provideNavigationPathModel(module, loggerProvider.get());
    }

    public static ApplicationModule_ProvideNavigationPathModelFactory create(final ApplicationModule aModule,
                                                                             final Provider<Logger> aLoggerProvider) {
        // Same as calling the constructor; gives a static way to create the factory.
        return new ApplicationModule_ProvideNavigationPathModelFactory(aModule, aLoggerProvider);
    }

    public static NavigationPathModel provideNavigationPathModel(final ApplicationModule aModule, final Logger aLogger) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null;
        // otherwise the model is returned unchanged.
        return Preconditions.checkNotNullFromProvides(aModule.provideNavigationPathModel(aLogger));
    }
}
