/*
 * Supplies NavigationPanelItemsFactoryImpl instances to Dagger. get takes an Availability from the
 * held provider each time and passes it to newInstance, so each get builds a new factory object.
 * The static create and newInstance let other code build the factory or an instance directly.
 */
package com.belnonex.evmelix.views.navigationpanel;

import com.belnonex.evmelix.core.utils.availability.Availability;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigationPanelItemsFactoryImpl_Factory
    implements Factory<NavigationPanelItemsFactoryImpl> {
  private final Provider<Availability> teamfolderAvailabilityProvider;

  public NavigationPanelItemsFactoryImpl_Factory(
      Provider<Availability> teamfolderAvailabilityProvider) {
    this.teamfolderAvailabilityProvider = teamfolderAvailabilityProvider;
  }

  @Override
  public NavigationPanelItemsFactoryImpl get() {
    return newInstance(teamfolderAvailabilityProvider.get());
  }

  public static NavigationPanelItemsFactoryImpl_Factory create(
      Provider<Availability> teamfolderAvailabilityProvider) {
    return new NavigationPanelItemsFactoryImpl_Factory(teamfolderAvailabilityProvider);
  }

  public static NavigationPanelItemsFactoryImpl newInstance(Availability teamfolderAvailability) {
    return new NavigationPanelItemsFactoryImpl(teamfolderAvailability);
  }
}
