/*
 * Builds the EvmelixDatabase binding: get() takes the application Context from its provider,
 * passes it to DatabaseModule.provideEvmelixDatabase and rejects a null result.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import com.belnonex.evmelix.db.room.EvmelixDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideEvmelixDatabaseFactory implements Factory<EvmelixDatabase> {
  private final DatabaseModule module;

  private final Provider<Context> appContextProvider;

  public DatabaseModule_ProvideEvmelixDatabaseFactory(DatabaseModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public EvmelixDatabase get() {
    // Each get() runs the module method, which constructs a new database through
    // EvmelixDatabaseFactory. This class holds no instance, so having one shared database depends
    // on the @Singleton scope declared on the module method.
    return provideEvmelixDatabase(module, appContextProvider.get());
  }

  public static DatabaseModule_ProvideEvmelixDatabaseFactory create(DatabaseModule module,
      Provider<Context> appContextProvider) {
    return new DatabaseModule_ProvideEvmelixDatabaseFactory(module, appContextProvider);
  }

  public static EvmelixDatabase provideEvmelixDatabase(DatabaseModule instance, Context appContext) {
    return Preconditions.checkNotNullFromProvides(instance.provideEvmelixDatabase(appContext));
  }
}
