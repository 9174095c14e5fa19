package app.di.providers3;

import Ap.e_2;
import Qr.a_2;

import directory.UpdatedDirectoryUseCase;

public final class RepositoryFactory implements e_2 {
  private final a_2 provider;

  public RepositoryFactory(a_2 provider) {
    this.provider = provider;
  }

  @Override
  public ThumbnailLoader get() {
    // Gets a fresh use case from the provider for each new loader. The cast throws if the provider
    // returns another type.
    return newInstance((UpdatedDirectoryUseCase) provider.get());
  }

  public static RepositoryFactory create(a_2 provider) {
    return new RepositoryFactory(provider);
  }

  public static ThumbnailLoader newInstance(
      UpdatedDirectoryUseCase updatedDirectoryUseCase) {
    return new ThumbnailLoader(updatedDirectoryUseCase);
  }
}
