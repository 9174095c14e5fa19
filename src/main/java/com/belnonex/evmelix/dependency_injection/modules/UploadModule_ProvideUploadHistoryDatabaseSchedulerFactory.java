/*
 * Supplies the io.reactivex Scheduler for the upload history database by calling
 * UploadModule.provideUploadHistoryDatabaseScheduler. That method takes no arguments, so only the
 * module is stored.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

/**
 * Both this factory and the upload scheduler factory yield a plain Scheduler; they differ only in
 * which module method they call.
 */
public final class UploadModule_ProvideUploadHistoryDatabaseSchedulerFactory implements Factory<Scheduler> {
    private final UploadModule module;

    public UploadModule_ProvideUploadHistoryDatabaseSchedulerFactory(UploadModule module) {
        this.module = module;
    }

    @Override
    public Scheduler get() {
        return provideUploadHistoryDatabaseScheduler(module);
    }

    public static UploadModule_ProvideUploadHistoryDatabaseSchedulerFactory create(UploadModule module) {
        return new UploadModule_ProvideUploadHistoryDatabaseSchedulerFactory(module);
    }

    public static Scheduler provideUploadHistoryDatabaseScheduler(UploadModule instance) {
        return Preconditions
            .checkNotNullFromProvides(instance.provideUploadHistoryDatabaseScheduler());
    }
}
