/*
 * Builds a PermissionsManager from an Android Context by asking a provider for the Context and
 * handing it to the BackupModule on each get(). The static helper runs the same delegation for a
 * Context the caller already has.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import com.syvera.general.permissions.PermissionsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BackupModule_ProvidePermissionsManagerFactory implements Factory<PermissionsManager> {
  private final BackupModule module;

  private final Provider<Context> contextProvider;

  public BackupModule_ProvidePermissionsManagerFactory(BackupModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PermissionsManager get() {
    // The Context is looked up on every call, so this factory keeps no reference to it between
    // calls.
    return providePermissionsManager(module, contextProvider.get());
  }

  public static BackupModule_ProvidePermissionsManagerFactory create(BackupModule module,
      Provider<Context> contextProvider) {
    return new BackupModule_ProvidePermissionsManagerFactory(module, contextProvider);
  }

  public static PermissionsManager providePermissionsManager(BackupModule instance, Context context) {
    // Rejects a null PermissionsManager from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePermissionsManager(context));
  }
}
