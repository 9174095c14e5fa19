/*
 * Wraps UtilsModule.provideLogger as a Factory<Logger> with no inputs, and each get() calls the
 * module method afresh.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.core.logger.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilsModule_ProvideLoggerFactory implements Factory<Logger> {
    private final UtilsModule module;


    public UtilsModule_ProvideLoggerFactory(UtilsModule module) {
        this.module = module;
    }


    @Override
    public Logger get() {
        Logger result = provideLogger(module);
        return result;
    }

    public static UtilsModule_ProvideLoggerFactory create(UtilsModule module) {
        return new UtilsModule_ProvideLoggerFactory(module);
    }

    /**
     * A null Logger from the module raises an exception here, so it never reaches an injection
     * site.
     */
    public static Logger provideLogger(UtilsModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideLogger());
    }
}
