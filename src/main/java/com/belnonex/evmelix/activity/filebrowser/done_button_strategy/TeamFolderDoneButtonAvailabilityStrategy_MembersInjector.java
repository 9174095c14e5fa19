/*
 * Dagger MembersInjector that fills the three @Inject fields of
 * TeamFolderDoneButtonAvailabilityStrategy from Providers. injectMembers reads each Provider at
 * injection time and assigns the value through one static helper per field. The helpers can write
 * the fields directly because those fields are package-private and this class is in the same
 * package.
 */
package com.belnonex.evmelix.activity.filebrowser.done_button_strategy;

import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr;
import com.belnonex.evmelix.predicate.file_info.TaltaFenFilePredicate;
import com.belnonex.evmelix.provider.EvmelixPathProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamFolderDoneButtonAvailabilityStrategy_MembersInjector implements MembersInjector<TeamFolderDoneButtonAvailabilityStrategy> {
  private final Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider;
  /**
   * Despite its name, this field holds a Provider, not the path provider itself.
   */
  private final Provider<EvmelixPathProvider> evmelixPathProvider;
  private final Provider<TaltaFenFilePredicate> taltaFenFilePredicateProvider;

  public TeamFolderDoneButtonAvailabilityStrategy_MembersInjector(
      Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider,
      Provider<EvmelixPathProvider> evmelixPathProvider,
      Provider<TaltaFenFilePredicate> taltaFenFilePredicateProvider) {
    this.cachedRemoteFileMgrProvider = cachedRemoteFileMgrProvider;
    this.evmelixPathProvider = evmelixPathProvider;
    this.taltaFenFilePredicateProvider = taltaFenFilePredicateProvider;
  }

  /**
   * Static factory that does the same as the constructor and takes the Providers in the same
   * order.
   */
  public static MembersInjector<TeamFolderDoneButtonAvailabilityStrategy> create(
      Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider,
      Provider<EvmelixPathProvider> evmelixPathProvider,
      Provider<TaltaFenFilePredicate> taltaFenFilePredicateProvider) {
    return new TeamFolderDoneButtonAvailabilityStrategy_MembersInjector(cachedRemoteFileMgrProvider, evmelixPathProvider, taltaFenFilePredicateProvider);
  }

  @Override
  public void injectMembers(TeamFolderDoneButtonAvailabilityStrategy instance) {
    // Each get() call asks its Provider for a value at injection time, so whether instances are
    // shared depends on how the Provider is bound.
    injectCachedRemoteFileMgr(instance, cachedRemoteFileMgrProvider.get());
    injectEvmelixPathProvider(instance, evmelixPathProvider.get());
    injectTaltaFenFilePredicate(instance, taltaFenFilePredicateProvider.get());
  }

  /**
   * These single-field setters can be used without a Provider when a value is already at hand.
   */
  public static void injectCachedRemoteFileMgr(
      TeamFolderDoneButtonAvailabilityStrategy instance, ICachedRemoteFileMgr cachedRemoteFileMgr) {
    instance.cachedRemoteFileMgr = cachedRemoteFileMgr;
  }

  public static void injectEvmelixPathProvider(
      TeamFolderDoneButtonAvailabilityStrategy instance, EvmelixPathProvider evmelixPathProvider) {
    instance.evmelixPathProvider = evmelixPathProvider;
  }

  public static void injectTaltaFenFilePredicate(
      TeamFolderDoneButtonAvailabilityStrategy instance,
      TaltaFenFilePredicate taltaFenFilePredicate) {
    instance.taltaFenFilePredicate = taltaFenFilePredicate;
  }
}
