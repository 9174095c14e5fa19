/*
 * Dagger Factory for LockedFilePredicate that pulls a LockManager and a UriResolver from their
 * Providers on each get and passes them, in that order, to the static create; of builds the
 * factory from the two Providers.
 */
package app.di.providers2;

import dagger.internal.Factory;
import javax.inject.Provider;


import com.belnonex.evmelix.loading.upload.lock_manager.LockManager;

import upload.path.UriResolver;

public final class PairFactory implements Factory<LockedFilePredicate> {

  private final Provider<LockManager> lockManagerProvider;

  private final Provider<UriResolver> fileServiceProvider;

  public PairFactory(Provider<LockManager> lockManagerProvider,
      Provider<UriResolver> fileServiceProvider) {
    this.lockManagerProvider = lockManagerProvider;
    this.fileServiceProvider = fileServiceProvider;
  }

  @Override
  public LockedFilePredicate get() {
    // Both providers are resolved on every call, so each get yields a new predicate over whatever
    // instances those providers return at that moment.
    return create(lockManagerProvider.get(), fileServiceProvider.get());
  }

  public static PairFactory of(
      Provider<LockManager> lockManagerProvider,
      Provider<UriResolver> fileServiceProvider) {
    return new PairFactory(lockManagerProvider, fileServiceProvider);
  }

  public static LockedFilePredicate create(LockManager lockManager,
      UriResolver fileService) {
    return new LockedFilePredicate(lockManager, fileService);
  }
}
