/*
 * Provides a BitmapLoadTask by passing the BitmapLoadTaskImpl from its provider to
 * FileManagerModule.provideSettingsEntry, which returns that same instance typed as the interface.
 * Each get() call repeats the lookup. provideSearchSession performs the null check and the cast.
 */
package app.di4;

import app.evrimex.move.BitmapLoadTask;
import app.evrimex.move.BitmapLoadTaskImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SearchSessionFactory implements Factory {
  private final FileManagerModule module;

  private final Provider loadTaskImplProvider;

  public SearchSessionFactory(FileManagerModule module,
      Provider loadTaskImplProvider) {
    this.module = module;
    this.loadTaskImplProvider = loadTaskImplProvider;
  }

  @Override
  public BitmapLoadTask get() {
    // The provider value is cast to BitmapLoadTaskImpl; a provider of another type fails here with
    // ClassCastException.
    return provideSearchSession(module, (BitmapLoadTaskImpl) loadTaskImplProvider.get());
  }

  public static SearchSessionFactory create(FileManagerModule module,
      Provider loadTaskImplProvider) {
    return new SearchSessionFactory(module, loadTaskImplProvider);
  }

  public static BitmapLoadTask provideSearchSession(FileManagerModule instance,
      BitmapLoadTaskImpl bitmapLoadTask) {
    return (BitmapLoadTask) Preconditions.checkNotNullFromProvides(instance.provideSettingsEntry(bitmapLoadTask));
  }
}
