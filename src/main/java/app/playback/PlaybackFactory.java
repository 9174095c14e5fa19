/*
 * Dagger factory that builds a PlaybackController from a MediaStoreUriResolver, an
 * UploadTemplateMapper and a FileListPresenter. get() draws one instance from each of the three
 * providers per call and passes them to the static provide method, so every get() yields a new
 * controller. create wraps the same three providers.
 */
package app.playback;

import app.config.MediaStoreUriResolver;

import app.files.sync.FileListPresenter;

import app.upload.jobs.UploadTemplateMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaybackFactory implements Factory {
  private final Provider mediaStoreUriResolverProvider;

  private final Provider uploadTemplateMapperProvider;

  private final Provider fileListPresenterProvider;

  public PlaybackFactory(
      Provider mediaStoreUriResolverProvider,
      Provider uploadTemplateMapperProvider,
      Provider fileListPresenterProvider
  ) {
    this.mediaStoreUriResolverProvider = mediaStoreUriResolverProvider;
    this.uploadTemplateMapperProvider = uploadTemplateMapperProvider;
    this.fileListPresenterProvider = fileListPresenterProvider;
  }

  public static PlaybackFactory create(
      Provider mediaStoreUriResolverProvider,
      Provider uploadTemplateMapperProvider,
      Provider fileListPresenterProvider
  ) {
    return new PlaybackFactory(mediaStoreUriResolverProvider, uploadTemplateMapperProvider, fileListPresenterProvider);
  }

  public static PlaybackController provide(
      MediaStoreUriResolver mediaStoreUriResolver,
      UploadTemplateMapper uploadTemplateMapper,
      FileListPresenter fileListPresenter
  ) {
    return new PlaybackController(mediaStoreUriResolver, uploadTemplateMapper, fileListPresenter);
  }

  @Override
  public PlaybackController get() {
    // Each raw provider's result is cast to provide's parameter type in positional order; a
    // provider wired into the wrong slot fails here with ClassCastException.
    return provide((MediaStoreUriResolver) mediaStoreUriResolverProvider.get(), (UploadTemplateMapper) uploadTemplateMapperProvider.get(), (FileListPresenter) fileListPresenterProvider.get());
  }
}
