/*
 * Supplies a FileObserverServiceManager that ApplicationModule builds from a Context. get()
 * resolves the Context provider on every call, and the static provider method rejects a null
 * result from the module.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import com.belnonex.evmelix.background.FileObserverServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideFileObserverServiceManagerFactory implements Factory<FileObserverServiceManager> {

    private final ApplicationModule module;

    /**
     * Queried on each get() call rather than once at construction.
     */
    private final Provider<Context> contextProvider;

    public ApplicationModule_ProvideFileObserverServiceManagerFactory(final ApplicationModule aModule,
                                                                      final Provider<Context> aContextProvider) {
        module = aModule;
        contextProvider = aContextProvider;
    }

    @Override
    public FileObserverServiceManager get() {
        return provideFileObserverServiceManager(module, contextProvider.get());
    }

    /**
     * Equivalent to calling the constructor with the same arguments.
     */
    public static ApplicationModule_ProvideFileObserverServiceManagerFactory create(final ApplicationModule aModule,
                                                                                    final Provider<Context> aContextProvider) {
        return new ApplicationModule_ProvideFileObserverServiceManagerFactory(aModule, aContextProvider);
    }

    public static FileObserverServiceManager provideFileObserverServiceManager(final ApplicationModule aModule,
                                                                               final Context aContext) {
        // checkNotNullFromProvides throws NullPointerException when the module returns null, so
        // get() never hands out null.
        return Preconditions.checkNotNullFromProvides(aModule.provideFileObserverServiceManager(aContext));
    }
}
