/*
 * Dagger members injector that fills the four @Inject fields of EncryptedPublicFilesView from
 * providers. The view triggers it from its constructor via the app component. injectMembers reads
 * each provider once per call and assigns the fields in declaration order. The static inject
 * methods set one field each and are also usable by other generated code. Direct assignment works
 * because the fields are package-private and this class is in the same package.
 */
package com.belnonex.evmelix.views.entity_view.screen.public_files;

import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr;
import com.belnonex.evmelix.core.utils.availability.Availability;
import com.belnonex.evmelix.dependency_injection.qualifiers.availability.Network;
import com.belnonex.evmelix.encryption.predicate.EncryptedRemoteFilePathPredicate;
import com.belnonex.evmelix.encryption.presentation.EncryptionInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EncryptedPublicFilesView_MembersInjector implements MembersInjector<EncryptedPublicFilesView> {
  private final Provider<Availability> networkAvailabilityProvider;

  private final Provider<EncryptionInfo.Model> encryptionInfoModelProvider;

  private final Provider<EncryptedRemoteFilePathPredicate> encryptedRemoteFilePathPredicateProvider;

  private final Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider;

  /**
   * Providers are only stored here; no value is requested until injectMembers runs.
   */
  public EncryptedPublicFilesView_MembersInjector(
      Provider<Availability> networkAvailabilityProvider,
      Provider<EncryptionInfo.Model> encryptionInfoModelProvider,
      Provider<EncryptedRemoteFilePathPredicate> encryptedRemoteFilePathPredicateProvider,
      Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider) {
    this.networkAvailabilityProvider = networkAvailabilityProvider;
    this.encryptionInfoModelProvider = encryptionInfoModelProvider;
    this.encryptedRemoteFilePathPredicateProvider = encryptedRemoteFilePathPredicateProvider;
    this.cachedRemoteFileMgrProvider = cachedRemoteFileMgrProvider;
  }

  /**
   * Static factory with the same arguments as the constructor.
   */
  public static MembersInjector<EncryptedPublicFilesView> create(
      Provider<Availability> networkAvailabilityProvider,
      Provider<EncryptionInfo.Model> encryptionInfoModelProvider,
      Provider<EncryptedRemoteFilePathPredicate> encryptedRemoteFilePathPredicateProvider,
      Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider) {
    return new EncryptedPublicFilesView_MembersInjector(
        networkAvailabilityProvider,
        encryptionInfoModelProvider,
        encryptedRemoteFilePathPredicateProvider,
        cachedRemoteFileMgrProvider);
  }

  /**
   * Each call asks every provider for a value again; whether that yields a shared or a new object
   * depends on how the provider is scoped.
   */
  @Override
  public void injectMembers(EncryptedPublicFilesView instance) {
    injectNetworkAvailability(instance, networkAvailabilityProvider.get());
    injectEncryptionInfoModel(instance, encryptionInfoModelProvider.get());
    injectEncryptedRemoteFilePathPredicate(
        instance, encryptedRemoteFilePathPredicateProvider.get());
    injectCachedRemoteFileMgr(instance, cachedRemoteFileMgrProvider.get());
  }

  /**
   * Carries the same qualifier as the field, so the value matches the network-specific
   * availability binding.
   */
  @Network
  public static void injectNetworkAvailability(
      EncryptedPublicFilesView instance, Availability networkAvailability) {
    instance.networkAvailability = networkAvailability;
  }

  public static void injectEncryptionInfoModel(
      EncryptedPublicFilesView instance, EncryptionInfo.Model encryptionInfoModel) {
    instance.encryptionInfoModel = encryptionInfoModel;
  }

  public static void injectEncryptedRemoteFilePathPredicate(
      EncryptedPublicFilesView instance,
      EncryptedRemoteFilePathPredicate encryptedRemoteFilePathPredicate) {
    instance.encryptedRemoteFilePathPredicate = encryptedRemoteFilePathPredicate;
  }

  public static void injectCachedRemoteFileMgr(
      EncryptedPublicFilesView instance, ICachedRemoteFileMgr cachedRemoteFileMgr) {
    instance.cachedRemoteFileMgr = cachedRemoteFileMgr;
  }
}
