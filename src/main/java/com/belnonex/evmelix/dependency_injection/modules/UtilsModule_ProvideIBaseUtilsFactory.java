/*
 * Supplies IBaseUtils by calling UtilsModule.provideIBaseUtils on the module it holds. It takes no
 * dependencies, and get() keeps no cache of its own, so each call runs the module method again.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.core.base.intefaces.IBaseUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilsModule_ProvideIBaseUtilsFactory implements Factory<IBaseUtils> {
    private final UtilsModule module;


    public UtilsModule_ProvideIBaseUtilsFactory(UtilsModule module) {
        this.module = module;
    }


    @Override
    public IBaseUtils get() {
        IBaseUtils result = provideIBaseUtils(module);
        return result;
    }

    public static UtilsModule_ProvideIBaseUtilsFactory create(UtilsModule module) {
        return new UtilsModule_ProvideIBaseUtilsFactory(module);
    }

    /**
     * If the module method returns null, checkNotNullFromProvides throws instead of handing null
     * to the caller.
     */
    public static IBaseUtils provideIBaseUtils(UtilsModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideIBaseUtils());
    }
}
