/*
 * Fills the injected fields of PagedRemotePickerFileView from Dagger providers, one Provider for
 * each field. injectMembers calls get() on each provider in a fixed order (message factory,
 * encryption manager, logger, permission loader, predicate, network availability) and writes each
 * result straight into the view's package-private field, which is why this class sits in the same
 * package. The static inject methods let a single field be set on its own. Their @SnackBarMessage
 * and @Network annotations match the qualifiers on the fields they fill.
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

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PagedRemotePickerFileView_MembersInjector implements MembersInjector<PagedRemotePickerFileView> {
  private final Provider<MessageBuilderFactory> messageBuilderFactoryProvider;

  private final Provider<EncryptionManager> encryptionManagerProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<FolderPermissionLoader> folderPermissionLoaderProvider;

  private final Provider<TaltaFenFilePredicate> taltaFenFilePredicateProvider;

  private final Provider<Availability> networkAvailabilityProvider;

  /**
   * Only stores the providers; nothing is fetched until injectMembers runs.
   */
  public PagedRemotePickerFileView_MembersInjector(
      Provider<MessageBuilderFactory> messageBuilderFactoryProvider,
      Provider<EncryptionManager> encryptionManagerProvider, Provider<Logger> loggerProvider,
      Provider<FolderPermissionLoader> folderPermissionLoaderProvider,
      Provider<TaltaFenFilePredicate> taltaFenFilePredicateProvider,
      Provider<Availability> networkAvailabilityProvider) {
    this.messageBuilderFactoryProvider = messageBuilderFactoryProvider;
    this.encryptionManagerProvider = encryptionManagerProvider;
    this.loggerProvider = loggerProvider;
    this.folderPermissionLoaderProvider = folderPermissionLoaderProvider;
    this.taltaFenFilePredicateProvider = taltaFenFilePredicateProvider;
    this.networkAvailabilityProvider = networkAvailabilityProvider;
  }

  /**
   * Equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<PagedRemotePickerFileView> create(
      Provider<MessageBuilderFactory> messageBuilderFactoryProvider,
      Provider<EncryptionManager> encryptionManagerProvider, Provider<Logger> loggerProvider,
      Provider<FolderPermissionLoader> folderPermissionLoaderProvider,
      Provider<TaltaFenFilePredicate> taltaFenFilePredicateProvider,
      Provider<Availability> networkAvailabilityProvider) {
    return new PagedRemotePickerFileView_MembersInjector(messageBuilderFactoryProvider, encryptionManagerProvider, loggerProvider, folderPermissionLoaderProvider, taltaFenFilePredicateProvider, networkAvailabilityProvider);
  }

  /**
   * Each call asks every provider again, so injecting twice may assign different objects,
   * depending on each binding's scope. A provider that throws stops the fields after it from being
   * set, and they keep their earlier values.
   */
  @Override
  public void injectMembers(PagedRemotePickerFileView instance) {
    injectMessageBuilderFactory(instance, messageBuilderFactoryProvider.get());
    injectEncryptionManager(instance, encryptionManagerProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectFolderPermissionLoader(instance, folderPermissionLoaderProvider.get());
    injectTaltaFenFilePredicate(instance, taltaFenFilePredicateProvider.get());
    injectNetworkAvailability(instance, networkAvailabilityProvider.get());
  }

  /**
   * Assigns without any check, so a null argument leaves the field null.
   */
  @SnackBarMessage
  public static void injectMessageBuilderFactory(PagedRemotePickerFileView instance,
      MessageBuilderFactory messageBuilderFactory) {
    instance.messageBuilderFactory = messageBuilderFactory;
  }

  public static void injectEncryptionManager(PagedRemotePickerFileView instance,
      EncryptionManager encryptionManager) {
    instance.encryptionManager = encryptionManager;
  }

  public static void injectLogger(PagedRemotePickerFileView instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectFolderPermissionLoader(PagedRemotePickerFileView instance,
      FolderPermissionLoader folderPermissionLoader) {
    instance.folderPermissionLoader = folderPermissionLoader;
  }

  public static void injectTaltaFenFilePredicate(PagedRemotePickerFileView instance,
      TaltaFenFilePredicate taltaFenFilePredicate) {
    instance.taltaFenFilePredicate = taltaFenFilePredicate;
  }

  @Network
  public static void injectNetworkAvailability(PagedRemotePickerFileView instance,
      Availability networkAvailability) {
    instance.networkAvailability = networkAvailability;
  }
}
