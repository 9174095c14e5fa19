/*
 * Dagger factory that supplies EncryptedToPlainPathConverter instances from three providers: a
 * predicate for encrypted remote paths, a file info decorator and the cached remote file manager.
 * get resolves all three providers afresh and passes the values to newInstance, the one place that
 * calls the converter's constructor. A change to that constructor's parameters must therefore be
 * matched in newInstance, get, create and the fields.
 */
package com.belnonex.evmelix.encryption.camera_upload;

import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr;
import com.belnonex.evmelix.encryption.predicate.EncryptedRemoteFilePathPredicate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EncryptedToPlainPathConverter_Factory implements Factory<EncryptedToPlainPathConverter> {
  private final Provider<EncryptedRemoteFilePathPredicate> encryptedRemoteFilePathPredicateProvider;

  private final Provider<IFileInfoDecorator> fileInfoDecoratorProvider;

  private final Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider;

  public EncryptedToPlainPathConverter_Factory(
      Provider<EncryptedRemoteFilePathPredicate> encryptedRemoteFilePathPredicateProvider,
      Provider<IFileInfoDecorator> fileInfoDecoratorProvider,
      Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider) {
    this.encryptedRemoteFilePathPredicateProvider = encryptedRemoteFilePathPredicateProvider;
    this.fileInfoDecoratorProvider = fileInfoDecoratorProvider;
    this.cachedRemoteFileMgrProvider = cachedRemoteFileMgrProvider;
  }

  @Override
  public EncryptedToPlainPathConverter get() {
    // The providers are read in constructor-argument order. Whether each call yields a new or a
    // shared object depends on how the providers are bound.
    return newInstance(
        encryptedRemoteFilePathPredicateProvider.get(),
        fileInfoDecoratorProvider.get(),
        cachedRemoteFileMgrProvider.get());
  }

  public static EncryptedToPlainPathConverter_Factory create(
      Provider<EncryptedRemoteFilePathPredicate> encryptedRemoteFilePathPredicateProvider,
      Provider<IFileInfoDecorator> fileInfoDecoratorProvider,
      Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider) {
    return new EncryptedToPlainPathConverter_Factory(
        encryptedRemoteFilePathPredicateProvider,
        fileInfoDecoratorProvider,
        cachedRemoteFileMgrProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build a converter without any providers.
   */
  public static EncryptedToPlainPathConverter newInstance(
      EncryptedRemoteFilePathPredicate encryptedRemoteFilePathPredicate,
      IFileInfoDecorator fileInfoDecorator,
      ICachedRemoteFileMgr cachedRemoteFileMgr) {
    return new EncryptedToPlainPathConverter(
        encryptedRemoteFilePathPredicate, fileInfoDecorator, cachedRemoteFileMgr);
  }
}
