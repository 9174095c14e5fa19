/*
 * Factory that supplies ErrorTracker by asking the AppCenterWrapper provider for an instance and
 * passing it to the module's provide method.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.tracking.error_tracker.AppCenterWrapper;
import com.belnonex.evmelix.tracking.error_tracker.ErrorTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalitycsModule_ProvideErrorTrackerFactory implements Factory<ErrorTracker> {
    private final AnalitycsModule module;

    private final Provider<AppCenterWrapper> appCenterWrapperProvider;

    public AnalitycsModule_ProvideErrorTrackerFactory(AnalitycsModule module,
            Provider<AppCenterWrapper> appCenterWrapperProvider) {
        this.module = module;
        this.appCenterWrapperProvider = appCenterWrapperProvider;
    }

    @Override
    public ErrorTracker get() {
        // No caching here: each get asks the provider again, so scoping depends on that provider
        // and on how this factory is wrapped.
        return provideErrorTracker(module, appCenterWrapperProvider.get());
    }

    public static AnalitycsModule_ProvideErrorTrackerFactory create(AnalitycsModule module,
            Provider<AppCenterWrapper> appCenterWrapperProvider) {
        return new AnalitycsModule_ProvideErrorTrackerFactory(module, appCenterWrapperProvider);
    }

    public static ErrorTracker provideErrorTracker(AnalitycsModule instance,
            AppCenterWrapper appCenterWrapper) {
        // checkNotNullFromProvides throws if the module method returns null, so a null tracker
        // fails here rather than later at use.
        return Preconditions.checkNotNullFromProvides(instance.provideErrorTracker(appCenterWrapper));
    }
}
