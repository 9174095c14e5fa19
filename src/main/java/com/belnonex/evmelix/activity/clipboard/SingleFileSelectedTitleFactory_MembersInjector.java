/*
 * Sets the two injected fields of a SingleFileSelectedTitleFactory through Dagger's
 * MembersInjector contract. The decorator is set before the encryption manager, and each provider
 * is called once per injectMembers call.
 */
package com.belnonex.evmelix.activity.clipboard;

import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.manager.EncryptionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SingleFileSelectedTitleFactory_MembersInjector implements MembersInjector<SingleFileSelectedTitleFactory> {
  private final Provider<IFileInfoDecorator> fileInfoDecoratorProvider;

  private final Provider<EncryptionManager> encryptionManagerProvider;

  /**
   * The providers are kept and not called, so building the injector resolves no dependency.
   */
  public SingleFileSelectedTitleFactory_MembersInjector(
      Provider<IFileInfoDecorator> fileInfoDecoratorProvider,
      Provider<EncryptionManager> encryptionManagerProvider) {
    this.fileInfoDecoratorProvider = fileInfoDecoratorProvider;
    this.encryptionManagerProvider = encryptionManagerProvider;
  }

  public static MembersInjector<SingleFileSelectedTitleFactory> create(
      Provider<IFileInfoDecorator> fileInfoDecoratorProvider,
      Provider<EncryptionManager> encryptionManagerProvider) {
    return new SingleFileSelectedTitleFactory_MembersInjector(fileInfoDecoratorProvider, encryptionManagerProvider);
  }

  @Override
  public void injectMembers(SingleFileSelectedTitleFactory instance) {
    // Both fields are set before create can be used. The decorator is needed to test for
    // encryption, and the manager to check for keys.
    injectFileInfoDecorator(instance, fileInfoDecoratorProvider.get());
    injectEncryptionManager(instance, encryptionManagerProvider.get());
  }

  /**
   * The field is assigned directly, so it must stay non-private in the factory class.
   */
  public static void injectFileInfoDecorator(SingleFileSelectedTitleFactory instance,
      IFileInfoDecorator fileInfoDecorator) {
    instance.fileInfoDecorator = fileInfoDecorator;
  }

  public static void injectEncryptionManager(SingleFileSelectedTitleFactory instance,
      EncryptionManager encryptionManager) {
    instance.encryptionManager = encryptionManager;
  }
}
