/*
 * Supplies the backup SDK's ILogAdapter by calling BackupModule.provideLogAdapter, which needs no
 * dependencies, so only the module is held.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.belnonex.backupsdk.App.ILogAdapter;

public final class BackupModule_ProvideLogAdapterFactory implements Factory<ILogAdapter> {
    private final BackupModule module;

    public BackupModule_ProvideLogAdapterFactory(BackupModule module) {
        this.module = module;
    }

    @Override
    public ILogAdapter get() {
        // Calls the module afresh each time; nothing is cached in the factory.
        return provideLogAdapter(module);
    }

    public static BackupModule_ProvideLogAdapterFactory create(BackupModule module) {
        return new BackupModule_ProvideLogAdapterFactory(module);
    }

    public static ILogAdapter provideLogAdapter(BackupModule instance) {
        // A null adapter throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideLogAdapter());
    }
}
