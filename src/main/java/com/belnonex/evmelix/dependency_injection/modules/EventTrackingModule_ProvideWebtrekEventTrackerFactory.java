/*
 * Supplies the WebtrekEventTracker, the first input that
 * EventTrackingModule_ProvideEventTrackerFactory resolves. get() resolves the Application and a
 * SessionProvider and passes both to EventTrackingModule.provideWebtrekEventTracker. The result is
 * checked for null.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.app.Application;

import com.belnonex.evmelix.tracking.param.session.SessionProvider;
import com.belnonex.evmelix.tracking.webtrek.WebtrekEventTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventTrackingModule_ProvideWebtrekEventTrackerFactory implements Factory<WebtrekEventTracker> {
    private final Provider<Application> applicationProvider;
    private final EventTrackingModule module;
    /**
     * This field is a Provider of SessionProvider, whereas the static method's parameter of the
     * same name is an already resolved SessionProvider.
     */
    private final Provider<SessionProvider> sessionProvider;

    public EventTrackingModule_ProvideWebtrekEventTrackerFactory(EventTrackingModule module, Provider<Application> applicationProvider, Provider<SessionProvider> sessionProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public WebtrekEventTracker get() {
        // The application is resolved before the session provider, and both are looked up again on
        // every call.
        return provideWebtrekEventTracker(this.module, this.applicationProvider.get(), this.sessionProvider.get());
    }

    public static EventTrackingModule_ProvideWebtrekEventTrackerFactory create(EventTrackingModule module, Provider<Application> applicationProvider, Provider<SessionProvider> sessionProvider) {
        return new EventTrackingModule_ProvideWebtrekEventTrackerFactory(module, applicationProvider, sessionProvider);
    }

    public static WebtrekEventTracker provideWebtrekEventTracker(EventTrackingModule instance, Application application, SessionProvider sessionProvider) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideWebtrekEventTracker(application, sessionProvider));
    }
}
