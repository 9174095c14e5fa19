/*
 * Builds a TryCatchExceptionHandler by resolving a Logger and handing it to
 * UtilsModule.provideTryCatchExceptionHandler. The logger comes through the Provider on every
 * get(), so whether the handler shares a logger with other consumers depends on how that Provider
 * is scoped.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.core.exception.TryCatchExceptionHandler;
import com.belnonex.evmelix.core.logger.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilsModule_ProvideTryCatchExceptionHandlerFactory implements Factory<TryCatchExceptionHandler> {
    private final UtilsModule module;
    private final Provider<Logger> loggerProvider;


    public UtilsModule_ProvideTryCatchExceptionHandlerFactory(UtilsModule module, Provider<Logger> loggerProvider) {
        this.module = module;
        this.loggerProvider = loggerProvider;
    }


    @Override
    public TryCatchExceptionHandler get() {
        // The Logger is resolved first, so an exception there stops the call before the module
        // method runs.
        TryCatchExceptionHandler result = provideTryCatchExceptionHandler(module, loggerProvider.get());
        return result;
    }

    public static UtilsModule_ProvideTryCatchExceptionHandlerFactory create(UtilsModule module, Provider<Logger> loggerProvider) {
        return new UtilsModule_ProvideTryCatchExceptionHandlerFactory(module, loggerProvider);
    }

    public static TryCatchExceptionHandler provideTryCatchExceptionHandler(UtilsModule instance, Logger logger) {
        // A null handler from the module throws instead of being returned.
        return Preconditions.checkNotNullFromProvides(instance.provideTryCatchExceptionHandler(logger));
    }
}
