/*
 * Fills the seven injected fields of DefaultRemotePickerFileView from providers held since
 * construction. injectMembers asks each provider for a value at the moment it is called and writes
 * it through a static setter that assigns the field directly, which needs the same package. The
 * QuickTourCleaner provider is not called there: it is wrapped with DoubleCheck.lazy, so it is
 * resolved only when the view first calls get().
 */
package com.belnonex.evmelix.views.entity_view.screen.remote_picker;

import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.utils.availability.Availability;
import com.belnonex.evmelix.dependency_injection.qualifiers.availability.Network;
import com.belnonex.evmelix.dependency_injection.qualifiers.message.SnackBarMessage;
import com.belnonex.evmelix.manager.EncryptionManager;
import com.belnonex.evmelix.manager.permission.teamfolder_permission_loader.FolderPermissionLoader;
import com.belnonex.evmelix.predicate.file_info.TaltaFenFilePredicate;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.cached_provider.QuickTourCleaner;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Holds one provider per injected field of the picker view; it creates no values until
 * injectMembers runs.
 */
public final class DefaultRemotePickerFileView_MembersInjector implements MembersInjector<DefaultRemotePickerFileView> {
  private final Provider<MessageBuilderFactory> messageBuilderFactoryProvider;

  private final Provider<EncryptionManager> encryptionManagerProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<FolderPermissionLoader> folderPermissionLoaderProvider;

  private final Provider<TaltaFenFilePredicate> taltaFenFilePredicateProvider;

  private final Provider<Availability> networkAvailabilityProvider;

  private final Provider<QuickTourCleaner> qtCleanerProvider;

  /**
   * Only stores the providers; nothing is resolved here.
   */
  public DefaultRemotePickerFileView_MembersInjector(
      Provider<MessageBuilderFactory> messageBuilderFactoryProvider,
      Provider<EncryptionManager> encryptionManagerProvider,
      Provider<Logger> loggerProvider,
      Provider<FolderPermissionLoader> folderPermissionLoaderProvider,
      Provider<TaltaFenFilePredicate> taltaFenFilePredicateProvider,
      Provider<Availability> networkAvailabilityProvider,
      Provider<QuickTourCleaner> qtCleanerProvider) {
    this.messageBuilderFactoryProvider = messageBuilderFactoryProvider;
    this.encryptionManagerProvider = encryptionManagerProvider;
    this.loggerProvider = loggerProvider;
    this.folderPermissionLoaderProvider = folderPermissionLoaderProvider;
    this.taltaFenFilePredicateProvider = taltaFenFilePredicateProvider;
    this.networkAvailabilityProvider = networkAvailabilityProvider;
    this.qtCleanerProvider = qtCleanerProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<DefaultRemotePickerFileView> create(
      Provider<MessageBuilderFactory> messageBuilderFactoryProvider,
      Provider<EncryptionManager> encryptionManagerProvider,
      Provider<Logger> loggerProvider,
      Provider<FolderPermissionLoader> folderPermissionLoaderProvider,
      Provider<TaltaFenFilePredicate> taltaFenFilePredicateProvider,
      Provider<Availability> networkAvailabilityProvider,
      Provider<QuickTourCleaner> qtCleanerProvider) {
    return new DefaultRemotePickerFileView_MembersInjector(
        messageBuilderFactoryProvider,
        encryptionManagerProvider,
        loggerProvider,
        folderPermissionLoaderProvider,
        taltaFenFilePredicateProvider,
        networkAvailabilityProvider,
        qtCleanerProvider);
  }

  /**
   * Fields are set in declaration order. Each call asks the providers anew, so provider scoping
   * decides whether two views share an instance.
   */
  @Override
  public void injectMembers(DefaultRemotePickerFileView instance) {
    injectMessageBuilderFactory(instance, messageBuilderFactoryProvider.get());
    injectEncryptionManager(instance, encryptionManagerProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectFolderPermissionLoader(instance, folderPermissionLoaderProvider.get());
    injectTaltaFenFilePredicate(instance, taltaFenFilePredicateProvider.get());
    injectNetworkAvailability(instance, networkAvailabilityProvider.get());
    // DoubleCheck.lazy calls the provider on the first get() and returns that same instance
    // afterwards.
    injectQtCleaner(instance, DoubleCheck.lazy(qtCleanerProvider));
  }

  /**
   * Carries the same snackbar qualifier as the field it sets.
   */
  @SnackBarMessage
  public static void injectMessageBuilderFactory(DefaultRemotePickerFileView instance,
      MessageBuilderFactory messageBuilderFactory) {
    instance.messageBuilderFactory = messageBuilderFactory;
  }

  public static void injectEncryptionManager(DefaultRemotePickerFileView instance,
      EncryptionManager encryptionManager) {
    instance.encryptionManager = encryptionManager;
  }

  public static void injectLogger(DefaultRemotePickerFileView instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectFolderPermissionLoader(DefaultRemotePickerFileView instance,
      FolderPermissionLoader folderPermissionLoader) {
    instance.folderPermissionLoader = folderPermissionLoader;
  }

  public static void injectTaltaFenFilePredicate(DefaultRemotePickerFileView instance,
      TaltaFenFilePredicate taltaFenFilePredicate) {
    instance.taltaFenFilePredicate = taltaFenFilePredicate;
  }

  /**
   * Carries the network qualifier that the field also has.
   */
  @Network
  public static void injectNetworkAvailability(DefaultRemotePickerFileView instance,
      Availability networkAvailability) {
    instance.networkAvailability = networkAvailability;
  }

  /**
   * Stores the lazy wrapper itself; the cleaner is not created by this call.
   */
  public static void injectQtCleaner(DefaultRemotePickerFileView instance,
      Lazy<QuickTourCleaner> qtCleaner) {
    instance.qtCleaner = qtCleaner;
  }
}
