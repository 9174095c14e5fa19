/*
 * Dagger factory that returns the module's backup Availability. It needs no other dependency, and
 * each result is checked for null.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.core.utils.availability.Availability;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BackupModule_ProvideBackupAvailabilityFactory implements Factory<Availability> {
  private final BackupModule module;

  public BackupModule_ProvideBackupAvailabilityFactory(BackupModule module) {
    this.module = module;
  }

  @Override
  public Availability get() {
    // Calls the module every time; nothing is cached between calls.
    return provideBackupAvailability(module);
  }

  public static BackupModule_ProvideBackupAvailabilityFactory create(BackupModule module) {
    return new BackupModule_ProvideBackupAvailabilityFactory(module);
  }

  public static Availability provideBackupAvailability(BackupModule instance) {
    // Throws NullPointerException if the module's no-argument provide method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideBackupAvailability());
  }
}
