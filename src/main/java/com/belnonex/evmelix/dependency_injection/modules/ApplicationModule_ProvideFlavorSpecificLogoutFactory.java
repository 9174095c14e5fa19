/*
 * Supplies the IFlavorSpecificLogout implementation chosen by ApplicationModule, which receives a
 * WebtrekEventTracker taken from its provider on every get() call. The static provide method lets
 * the same value be obtained without a factory instance and throws if the module returns null.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.bll.IFlavorSpecificLogout;
import com.belnonex.evmelix.tracking.webtrek.WebtrekEventTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideFlavorSpecificLogoutFactory implements Factory<IFlavorSpecificLogout> {

    private final ApplicationModule module;

    /**
     * Resolved lazily inside get(), so the tracker is not requested until a logout object is
     * needed.
     */
    private final Provider<WebtrekEventTracker> webtrekEventTrackerProvider;

    public ApplicationModule_ProvideFlavorSpecificLogoutFactory(final ApplicationModule aModule,
                                                                final Provider<WebtrekEventTracker> aWebtrekEventTrackerProvider) {
        module = aModule;
        webtrekEventTrackerProvider = aWebtrekEventTrackerProvider;
    }

    @Override
    public IFlavorSpecificLogout get() {
        return provideFlavorSpecificLogout(module, webtrekEventTrackerProvider.get());
    }

    public static ApplicationModule_ProvideFlavorSpecificLogoutFactory create(final ApplicationModule aModule,
                                                                              final Provider<WebtrekEventTracker> aWebtrekEventTrackerProvider) {
        // Static counterpart of the constructor.
        return new ApplicationModule_ProvideFlavorSpecificLogoutFactory(aModule, aWebtrekEventTrackerProvider);
    }

    public static IFlavorSpecificLogout provideFlavorSpecificLogout(final ApplicationModule aModule,
                                                                    final WebtrekEventTracker aWebtrekEventTracker) {
        // NullPointerException from checkNotNullFromProvides if the module yields null.
        return Preconditions.checkNotNullFromProvides(aModule.provideFlavorSpecificLogout(aWebtrekEventTracker));
    }
}
