/*
 * Supplies a PendingIntentFactory that ApplicationModule makes from a Context, taken from its
 * provider on each get() call. The static method performs the module call and null check, so it
 * can also be used without an instance.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import com.belnonex.evmelix.activity.pending_intents.factory.PendingIntentFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePendingIntentFactoryFactory implements Factory<PendingIntentFactory> {

    private final ApplicationModule module;

    /**
     * Resolved at get() time, not in the constructor.
     */
    private final Provider<Context> contextProvider;

    public ApplicationModule_ProvidePendingIntentFactoryFactory(final ApplicationModule aModule,
                                                                final Provider<Context> aContextProvider) {
        module = aModule;
        contextProvider = aContextProvider;
    }

    @Override
    public PendingIntentFactory get() {
        return providePendingIntentFactory(module, contextProvider.get());
    }

    /**
     * Static counterpart of the constructor.
     */
    public static ApplicationModule_ProvidePendingIntentFactoryFactory create(final ApplicationModule aModule,
                                                                              final Provider<Context> aContextProvider) {
        return new ApplicationModule_ProvidePendingIntentFactoryFactory(aModule, aContextProvider);
    }

    public static PendingIntentFactory providePendingIntentFactory(final ApplicationModule aModule, final Context aContext) {
        // A null from the module throws NullPointerException here rather than reaching the caller.
        return Preconditions.checkNotNullFromProvides(aModule.providePendingIntentFactory(aContext));
    }
}
