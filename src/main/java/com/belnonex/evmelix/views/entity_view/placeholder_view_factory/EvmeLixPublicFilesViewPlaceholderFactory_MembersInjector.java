/*
 * Fills the two package-private @Inject fields of EvmeLixPublicFilesViewPlaceholderFactory through
 * Dagger's MembersInjector contract. A caller builds the injector from two providers.
 * injectMembers then takes one value from each and writes it through the static helpers, path
 * provider first. Those helpers can also be called on their own to set a single field. The direct
 * field writes work only because the injector sits in the same package as the factory.
 */
package com.belnonex.evmelix.views.entity_view.placeholder_view_factory;

import com.belnonex.evmelix.encryption.predicate.EncryptedRemoteFilePathPredicate;
import com.belnonex.evmelix.provider.EvmelixPathProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of EvmeLixPublicFilesViewPlaceholderFactory; each provider is asked for
 * a value every time injectMembers runs.
 */
public final class EvmeLixPublicFilesViewPlaceholderFactory_MembersInjector implements MembersInjector<EvmeLixPublicFilesViewPlaceholderFactory> {
  /**
   * Source for the factory's pathProvider field.
   */
  private final Provider<EvmelixPathProvider> pathProvider;

  /**
   * Source for the factory's encryptedRemoteFilePathPredicate field.
   */
  private final Provider<EncryptedRemoteFilePathPredicate> encryptedRemoteFilePathPredicateProvider;

  public EvmeLixPublicFilesViewPlaceholderFactory_MembersInjector(
      Provider<EvmelixPathProvider> pathProvider,
      Provider<EncryptedRemoteFilePathPredicate> encryptedRemoteFilePathPredicateProvider) {
    this.pathProvider = pathProvider;
    this.encryptedRemoteFilePathPredicateProvider = encryptedRemoteFilePathPredicateProvider;
  }

  /**
   * Static alternative to the constructor, returning the injector as its interface type.
   */
  public static MembersInjector<EvmeLixPublicFilesViewPlaceholderFactory> create(
      Provider<EvmelixPathProvider> pathProvider,
      Provider<EncryptedRemoteFilePathPredicate> encryptedRemoteFilePathPredicateProvider) {
    return new EvmeLixPublicFilesViewPlaceholderFactory_MembersInjector(pathProvider, encryptedRemoteFilePathPredicateProvider);
  }

  @Override
  public void injectMembers(EvmeLixPublicFilesViewPlaceholderFactory instance) {
    // pathProvider must be set before the factory's constructor converts its path, since that
    // conversion reads it.
    injectPathProvider(instance, pathProvider.get());
    injectEncryptedRemoteFilePathPredicate(instance, encryptedRemoteFilePathPredicateProvider.get());
  }

  /**
   * Writes the given value without checks, so a null argument leaves the field null.
   */
  public static void injectPathProvider(EvmeLixPublicFilesViewPlaceholderFactory instance,
      EvmelixPathProvider pathProvider) {
    instance.pathProvider = pathProvider;
  }

  public static void injectEncryptedRemoteFilePathPredicate(
      EvmeLixPublicFilesViewPlaceholderFactory instance,
      EncryptedRemoteFilePathPredicate encryptedRemoteFilePathPredicate) {
    instance.encryptedRemoteFilePathPredicate = encryptedRemoteFilePathPredicate;
  }
}
