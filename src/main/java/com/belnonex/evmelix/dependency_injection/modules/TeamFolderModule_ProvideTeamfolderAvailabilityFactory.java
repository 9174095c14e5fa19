/*
 * Provides the Teamfolder-qualified Availability by asking its provider for a
 * TeamfolderAvailability and routing it through TeamFolderModule's provide method. get() delegates
 * to the static method, so both paths apply the same non-null check.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.core.utils.availability.Availability;
import com.belnonex.evmelix.manager.permission.TeamfolderAvailability;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TeamFolderModule_ProvideTeamfolderAvailabilityFactory implements Factory<Availability> {
  private final TeamFolderModule module;

  /**
   * Consulted on every get(); this class keeps no instance of its own.
   */
  private final Provider<TeamfolderAvailability> teamfolderAvailabilityProvider;

  public TeamFolderModule_ProvideTeamfolderAvailabilityFactory(
      TeamFolderModule module,
      Provider<TeamfolderAvailability> teamfolderAvailabilityProvider) {
    this.module = module;
    this.teamfolderAvailabilityProvider = teamfolderAvailabilityProvider;
  }

  @Override
  public Availability get() {
    // The provider is called before the module method, so a failure while building
    // TeamfolderAvailability surfaces here rather than inside the module.
    return provideTeamfolderAvailability(module, teamfolderAvailabilityProvider.get());
  }

  public static TeamFolderModule_ProvideTeamfolderAvailabilityFactory create(
      TeamFolderModule module,
      Provider<TeamfolderAvailability> teamfolderAvailabilityProvider) {
    return new TeamFolderModule_ProvideTeamfolderAvailabilityFactory(module, teamfolderAvailabilityProvider);
  }

  public static Availability provideTeamfolderAvailability(TeamFolderModule instance,
      TeamfolderAvailability teamfolderAvailability) {
    // Throws NullPointerException if the module method returns null, because the binding carries
    // no @Nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideTeamfolderAvailability(teamfolderAvailability));
  }
}
