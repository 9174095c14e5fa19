/*
 * Fills MigrationReceiver's migrationModel and networkAvailability fields from Dagger providers.
 * injectMembers gets a value from each provider on every call and assigns it through the static
 * helpers, which callers can also use directly with values they already hold.
 */
package com.belnonex.evmelix.migration.model;

import com.belnonex.evmelix.core.utils.availability.Availability;
import com.belnonex.evmelix.dependency_injection.qualifiers.availability.Network;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MigrationReceiver_MembersInjector implements MembersInjector<MigrationReceiver> {
  private final Provider<MigrationModel> migrationModelProvider;

  private final Provider<Availability> networkAvailabilityProvider;

  public MigrationReceiver_MembersInjector(Provider<MigrationModel> migrationModelProvider,
      Provider<Availability> networkAvailabilityProvider) {
    this.migrationModelProvider = migrationModelProvider;
    this.networkAvailabilityProvider = networkAvailabilityProvider;
  }

  public static MembersInjector<MigrationReceiver> create(
      Provider<MigrationModel> migrationModelProvider,
      Provider<Availability> networkAvailabilityProvider) {
    return new MigrationReceiver_MembersInjector(migrationModelProvider, networkAvailabilityProvider);
  }

  @Override
  public void injectMembers(MigrationReceiver instance) {
    // Whether get returns a new or a shared instance depends on how each provider is scoped.
    injectMigrationModel(instance, migrationModelProvider.get());
    injectNetworkAvailability(instance, networkAvailabilityProvider.get());
  }

  public static void injectMigrationModel(MigrationReceiver instance,
      MigrationModel migrationModel) {
    instance.migrationModel = migrationModel;
  }

  /**
   * The Network qualifier selects which Availability binding goes into this field.
   */
  @Network
  public static void injectNetworkAvailability(MigrationReceiver instance,
      Availability networkAvailability) {
    instance.networkAvailability = networkAvailability;
  }
}
