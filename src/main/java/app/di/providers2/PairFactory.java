package app.di.providers2;

import Ap.e_2;

import Qr.a_2;

import app.lock.LockManager;

import upload.path.UriResolver;

/**
 * Provider for LockedFilePredicate; each get() asks both injected providers again and builds a new
 * predicate, so nothing is cached here.
 */
public final class PairFactory implements e_2<LockedFilePredicate> {

  private final a_2<LockManager> lockManagerProvider;

  private final a_2<UriResolver> fileServiceProvider;

  public PairFactory(a_2<LockManager> lockManagerProvider,
      a_2<UriResolver> fileServiceProvider) {
    this.lockManagerProvider = lockManagerProvider;
    this.fileServiceProvider = fileServiceProvider;
  }

  @Override
  public LockedFilePredicate get() {
    return create(lockManagerProvider.get(), fileServiceProvider.get());
  }

  public static PairFactory of(
      a_2<LockManager> lockManagerProvider,
      a_2<UriResolver> fileServiceProvider) {
    return new PairFactory(lockManagerProvider, fileServiceProvider);
  }

  /**
   * The argument order here must match the LockedFilePredicate constructor: lock manager first,
   * then the resolver.
   */
  public static LockedFilePredicate create(LockManager lockManager,
      UriResolver fileService) {
    return new LockedFilePredicate(lockManager, fileService);
  }
}
