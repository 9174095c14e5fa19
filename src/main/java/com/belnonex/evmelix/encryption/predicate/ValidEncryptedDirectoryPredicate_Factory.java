/*
 * Produces ValidEncryptedDirectoryPredicate objects from a file-info decorator provider and a
 * cached remote file manager provider. get() resolves both and passes them to newInstance, which
 * calls the predicate constructor, so each call yields a new predicate. create() is the static way
 * to build the factory, and newInstance() serves callers that already hold both dependencies.
 */
package com.belnonex.evmelix.encryption.predicate;

import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ValidEncryptedDirectoryPredicate_Factory implements Factory<ValidEncryptedDirectoryPredicate> {
  private final Provider<IFileInfoDecorator> fileInfoDecoratorProvider;

  private final Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider;

  public ValidEncryptedDirectoryPredicate_Factory(
      Provider<IFileInfoDecorator> fileInfoDecoratorProvider,
      Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider) {
    this.fileInfoDecoratorProvider = fileInfoDecoratorProvider;
    this.cachedRemoteFileMgrProvider = cachedRemoteFileMgrProvider;
  }

  @Override
  public ValidEncryptedDirectoryPredicate get() {
    // Both providers are resolved in constructor order, decorator first. Each get() asks both
    // providers again rather than reusing earlier values.
    return newInstance(fileInfoDecoratorProvider.get(), cachedRemoteFileMgrProvider.get());
  }

  public static ValidEncryptedDirectoryPredicate_Factory create(
      Provider<IFileInfoDecorator> fileInfoDecoratorProvider,
      Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider) {
    return new ValidEncryptedDirectoryPredicate_Factory(fileInfoDecoratorProvider, cachedRemoteFileMgrProvider);
  }

  public static ValidEncryptedDirectoryPredicate newInstance(
      IFileInfoDecorator fileInfoDecorator, ICachedRemoteFileMgr cachedRemoteFileMgr) {
    return new ValidEncryptedDirectoryPredicate(fileInfoDecorator, cachedRemoteFileMgr);
  }
}
