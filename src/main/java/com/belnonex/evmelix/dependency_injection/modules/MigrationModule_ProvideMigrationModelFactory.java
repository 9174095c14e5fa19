/*
 * Supplies a MigrationModel for injection by passing the value of the Context provider to
 * MigrationModule.provideMigrationModel. get() resolves the Context on each call and delegates to
 * the static method, which throws a NullPointerException if the module returns null.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import com.belnonex.evmelix.migration.model.MigrationModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MigrationModule_ProvideMigrationModelFactory implements Factory<MigrationModel> {
    private final MigrationModule module;
    private final Provider<Context> contextProvider;

    public MigrationModule_ProvideMigrationModelFactory(MigrationModule migrationModule, Provider<Context> contextProvider) {
        this.module = migrationModule;
        this.contextProvider = contextProvider;
    }

    @Override // javax.inject.Provider
    public MigrationModel get() {
        // No instance is cached here, so each call asks the module for a new MigrationModel.
        return provideMigrationModel(this.module, this.contextProvider.get());
    }

    public static MigrationModule_ProvideMigrationModelFactory create(MigrationModule migrationModule, Provider<Context> contextProvider) {
        return new MigrationModule_ProvideMigrationModelFactory(migrationModule, contextProvider);
    }

    public static MigrationModel provideMigrationModel(MigrationModule migrationModule, Context context) {
        return Preconditions.checkNotNullFromProvides(migrationModule.provideMigrationModel(context));
    }
}
