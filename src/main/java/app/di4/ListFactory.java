/*
 * Dagger factory that provides a List by passing a PhotoItem and a VideoFetcher to
 * SyncModule3.createList, both fetched fresh from their providers on each get(). The list is
 * returned as a raw List, so its element type is fixed only by what the module puts in it. A null
 * list throws a NullPointerException.
 */
package app.di4;

import app.image.loader.VideoFetcher;

import app.photo.PhotoItem;

import java.util.List;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ListFactory implements Factory {
  private final SyncModule3 module;

  private final Provider photoItemProvider;

  private final Provider videoFetcherProvider;

  public ListFactory(
      SyncModule3 module,
      Provider photoItemProvider,
      Provider videoFetcherProvider) {
    this.module = module;
    this.photoItemProvider = photoItemProvider;
    this.videoFetcherProvider = videoFetcherProvider;
  }

  public static ListFactory create(
      SyncModule3 module,
      Provider photoItemProvider,
      Provider videoFetcherProvider) {
    return new ListFactory(module, photoItemProvider, videoFetcherProvider);
  }

  public static List provideList(
      SyncModule3 instance, PhotoItem photoItem, VideoFetcher videoFetcher) {
    return (List) Preconditions.checkNotNullFromProvides(instance.createList(photoItem, videoFetcher));
  }

  @Override
  public List get() {
    return provideList(
        module, (PhotoItem) photoItemProvider.get(), (VideoFetcher) videoFetcherProvider.get());
  }
}
