/*
 * Supplies the Scheduler for uploads by calling UploadModule.provideUploadSchedulerScheduler with
 * no other inputs.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

/**
 * Returns the same Scheduler type as the upload history database factory. Which one an injection
 * site receives depends on how the component binds each module method.
 */
public final class UploadModule_ProvideUploadSchedulerSchedulerFactory implements Factory<Scheduler> {
    private final UploadModule module;

    public UploadModule_ProvideUploadSchedulerSchedulerFactory(UploadModule module) {
        this.module = module;
    }

    @Override
    public Scheduler get() {
        return provideUploadSchedulerScheduler(module);
    }

    public static UploadModule_ProvideUploadSchedulerSchedulerFactory create(UploadModule module) {
        return new UploadModule_ProvideUploadSchedulerSchedulerFactory(module);
    }

    public static Scheduler provideUploadSchedulerScheduler(UploadModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideUploadSchedulerScheduler());
    }
}
