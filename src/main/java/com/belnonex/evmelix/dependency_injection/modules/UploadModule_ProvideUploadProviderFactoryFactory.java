/*
 * Yields the UploadProviderFactory from UploadModule.provideUploadProviderFactory. That method
 * takes no arguments, so this factory stores only the module instance.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.core.bll.UploadProviderFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UploadModule_ProvideUploadProviderFactoryFactory implements Factory<UploadProviderFactory> {
    private final UploadModule module;

    public UploadModule_ProvideUploadProviderFactoryFactory(UploadModule module) {
        this.module = module;
    }

    @Override
    public UploadProviderFactory get() {
        // Delegates to the static helper, so get() and direct callers of the helper get the same
        // null check.
        return provideUploadProviderFactory(module);
    }

    public static UploadModule_ProvideUploadProviderFactoryFactory create(UploadModule module) {
        return new UploadModule_ProvideUploadProviderFactoryFactory(module);
    }

    public static UploadProviderFactory provideUploadProviderFactory(UploadModule instance) {
        // A null from the module surfaces as NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideUploadProviderFactory());
    }
}
