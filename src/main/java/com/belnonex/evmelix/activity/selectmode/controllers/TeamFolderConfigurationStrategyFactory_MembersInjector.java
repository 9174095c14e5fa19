/*
 * Fills the injected fields of TeamFolderConfigurationStrategyFactory for Dagger. One Provider per
 * field is stored when the injector is built. injectMembers asks each provider for a value and
 * assigns it through a static setter per field, and those setters can also be called on their own
 * to set a single field.
 */
package com.belnonex.evmelix.activity.selectmode.controllers;

import com.belnonex.evmelix.bll.clipboard.ClipboardProcessingPredicate;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.manager.interfaces.IFavoritesController;
import com.belnonex.evmelix.manager.EncryptionManager;
import com.belnonex.evmelix.provider.EvmelixPathUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamFolderConfigurationStrategyFactory_MembersInjector implements MembersInjector<TeamFolderConfigurationStrategyFactory> {
  private final Provider<IFileInfoDecorator> fileInfoDecoratorProvider;

  private final Provider<EvmelixPathUtils> evmelixPathUtilsProvider;

  private final Provider<ClipboardProcessingPredicate> clipboardProcessingPredicateProvider;

  private final Provider<EncryptionManager> encryptionManagerProvider;

  private final Provider<IFavoritesController> favoritesControllerProvider;

  /**
   * The providers are stored unresolved, so building the injector fetches no dependency yet.
   */
  public TeamFolderConfigurationStrategyFactory_MembersInjector(
      Provider<IFileInfoDecorator> fileInfoDecoratorProvider,
      Provider<EvmelixPathUtils> evmelixPathUtilsProvider,
      Provider<ClipboardProcessingPredicate> clipboardProcessingPredicateProvider,
      Provider<EncryptionManager> encryptionManagerProvider,
      Provider<IFavoritesController> favoritesControllerProvider) {
    this.fileInfoDecoratorProvider = fileInfoDecoratorProvider;
    this.evmelixPathUtilsProvider = evmelixPathUtilsProvider;
    this.clipboardProcessingPredicateProvider = clipboardProcessingPredicateProvider;
    this.encryptionManagerProvider = encryptionManagerProvider;
    this.favoritesControllerProvider = favoritesControllerProvider;
  }

  /**
   * Forwards to the constructor; the parameter order must match the constructor's.
   */
  public static MembersInjector<TeamFolderConfigurationStrategyFactory> create(
      Provider<IFileInfoDecorator> fileInfoDecoratorProvider,
      Provider<EvmelixPathUtils> evmelixPathUtilsProvider,
      Provider<ClipboardProcessingPredicate> clipboardProcessingPredicateProvider,
      Provider<EncryptionManager> encryptionManagerProvider,
      Provider<IFavoritesController> favoritesControllerProvider) {
    return new TeamFolderConfigurationStrategyFactory_MembersInjector(
        fileInfoDecoratorProvider,
        evmelixPathUtilsProvider,
        clipboardProcessingPredicateProvider,
        encryptionManagerProvider,
        favoritesControllerProvider);
  }

  /**
   * Calls get() on each provider once per injected instance, in field declaration order, so every
   * factory receives the values fetched at that moment.
   */
  @Override
  public void injectMembers(TeamFolderConfigurationStrategyFactory instance) {
    injectFileInfoDecorator(instance, fileInfoDecoratorProvider.get());
    injectEvmelixPathUtils(instance, evmelixPathUtilsProvider.get());
    injectClipboardProcessingPredicate(instance, clipboardProcessingPredicateProvider.get());
    injectEncryptionManager(instance, encryptionManagerProvider.get());
    injectFavoritesController(instance, favoritesControllerProvider.get());
  }

  /**
   * Assigns the field directly, which works because the field is package-visible and this class
   * sits in the same package.
   */
  public static void injectFileInfoDecorator(TeamFolderConfigurationStrategyFactory instance,
      IFileInfoDecorator fileInfoDecorator) {
    instance.fileInfoDecorator = fileInfoDecorator;
  }

  public static void injectEvmelixPathUtils(TeamFolderConfigurationStrategyFactory instance,
      EvmelixPathUtils evmelixPathUtils) {
    instance.evmelixPathUtils = evmelixPathUtils;
  }

  /**
   * Each setter overwrites whatever the field held, so calling it again replaces the earlier
   * value.
   */
  public static void injectClipboardProcessingPredicate(
      TeamFolderConfigurationStrategyFactory instance,
      ClipboardProcessingPredicate clipboardProcessingPredicate) {
    instance.clipboardProcessingPredicate = clipboardProcessingPredicate;
  }

  public static void injectEncryptionManager(TeamFolderConfigurationStrategyFactory instance,
      EncryptionManager encryptionManager) {
    instance.encryptionManager = encryptionManager;
  }

  public static void injectFavoritesController(TeamFolderConfigurationStrategyFactory instance,
      IFavoritesController favoritesController) {
    instance.favoritesController = favoritesController;
  }
}
