/*
 * Exposes UtilsModule.provideToastMessageBuilderFactory as a Factory whose supplied type is
 * ToastMessageBuilderFactory itself, despite the doubled name. It needs no inputs, and each get()
 * calls the module again.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.core.message.toast.ToastMessageBuilderFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilsModule_ProvideToastMessageBuilderFactoryFactory implements Factory<ToastMessageBuilderFactory> {
    private final UtilsModule module;


    public UtilsModule_ProvideToastMessageBuilderFactoryFactory(UtilsModule module) {
        this.module = module;
    }


    @Override
    public ToastMessageBuilderFactory get() {
        ToastMessageBuilderFactory result = provideToastMessageBuilderFactory(module);
        return result;
    }

    public static UtilsModule_ProvideToastMessageBuilderFactoryFactory create(UtilsModule module) {
        return new UtilsModule_ProvideToastMessageBuilderFactoryFactory(module);
    }

    public static ToastMessageBuilderFactory provideToastMessageBuilderFactory(UtilsModule instance) {
        // checkNotNullFromProvides turns a null from the module into an exception at injection
        // time.
        return Preconditions.checkNotNullFromProvides(instance.provideToastMessageBuilderFactory());
    }
}
