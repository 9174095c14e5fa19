/*
 * Dagger factory that builds a new DirectoryLoader on every get() call from the
 * UpdatedDirectoryUseCase the provider yields at that moment.
 */
package app.di.providers3;

import dagger.internal.Factory;
import javax.inject.Provider;

import directory.UpdatedDirectoryUseCase;

public final class RepositoryFactory implements Factory {
  private final Provider provider;

  public RepositoryFactory(Provider provider) {
    this.provider = provider;
  }

  @Override
  public DirectoryLoader get() {
    // The untyped provider's value is cast; any other type throws ClassCastException before the
    // loader is built.
    return newInstance((UpdatedDirectoryUseCase) provider.get());
  }

  public static RepositoryFactory create(Provider provider) {
    return new RepositoryFactory(provider);
  }

  public static DirectoryLoader newInstance(
      UpdatedDirectoryUseCase updatedDirectoryUseCase) {
    return new DirectoryLoader(updatedDirectoryUseCase);
  }
}
