/*
 * Exposes the picture-preview presenter binding as a Factory that depends on two providers, one
 * for Context and one for FileCacheManager. get() resolves both, then calls the static provide
 * method, which asks the module to construct the presenter and throws if the result is null. Since
 * the module binding is unscoped and nothing is stored here, every get() creates a new presenter
 * with its own network helpers. The static create method and the constructor produce equivalent
 * factories.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import com.belnonex.evmelix.core.activity.pictureviewer.loadablepreview.LoadablePicturePreviewPresenter;
import com.belnonex.evmelix.core.manager.interfaces.FileCacheManager;
import com.belnonex.evmelix.picture_viewer.image_loader.FilesImagePreviewLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PictureViewerModule_ProvideLoadablePicturePreviewPresenterFactory implements Factory<LoadablePicturePreviewPresenter<FilesImagePreviewLoader>> {
  private final PictureViewerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<FileCacheManager> fileCacheManagerProvider;

  public PictureViewerModule_ProvideLoadablePicturePreviewPresenterFactory(
      PictureViewerModule module, Provider<Context> contextProvider,
      Provider<FileCacheManager> fileCacheManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.fileCacheManagerProvider = fileCacheManagerProvider;
  }

  @Override
  public LoadablePicturePreviewPresenter<FilesImagePreviewLoader> get() {
    // Java evaluates arguments left to right, so the Context provider is called before the
    // FileCacheManager provider.
    return provideLoadablePicturePreviewPresenter(module, contextProvider.get(), fileCacheManagerProvider.get());
  }

  public static PictureViewerModule_ProvideLoadablePicturePreviewPresenterFactory create(
      PictureViewerModule module, Provider<Context> contextProvider,
      Provider<FileCacheManager> fileCacheManagerProvider) {
    return new PictureViewerModule_ProvideLoadablePicturePreviewPresenterFactory(module, contextProvider, fileCacheManagerProvider);
  }

  public static LoadablePicturePreviewPresenter<FilesImagePreviewLoader> provideLoadablePicturePreviewPresenter(
      PictureViewerModule module, Context context, FileCacheManager fileCacheManager) {
    return Preconditions.checkNotNullFromProvides(module.provideLoadablePicturePreviewPresenter(context, fileCacheManager));
  }
}
