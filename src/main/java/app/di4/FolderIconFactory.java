/*
 * Produces the ThumbnailSize for folder icons from a FileManagerModule and a Context: each get()
 * reads the Context from its provider and hands it to provideFolderIcon via the static method,
 * which throws NullPointerException on a null result.
 */
package app.di4;

import android.content.Context;

import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FolderIconFactory implements Factory<ThumbnailSize> {
  private final FileManagerModule module;

  /**
   * The Context source; it is queried on every get().
   */
  private final Provider<Context> argProvider;

  public FolderIconFactory(FileManagerModule module, Provider<Context> argProvider) {
    this.module = module;
    this.argProvider = argProvider;
  }

  @Override
  public ThumbnailSize get() {
    return provideFolderIcon(module, argProvider.get());
  }

  public static FolderIconFactory create(FileManagerModule module, Provider<Context> argProvider) {
    return new FolderIconFactory(module, argProvider);
  }

  public static ThumbnailSize provideFolderIcon(FileManagerModule instance, Context arg) {
    return Preconditions.checkNotNullFromProvides(instance.provideFolderIcon(arg));
  }
}
