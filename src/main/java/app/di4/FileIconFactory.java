/*
 * Produces the ThumbnailSize used for file icons from a FileManagerModule and a Context. get()
 * fetches the Context and calls the static method, which delegates to provideFileIcon;
 * FolderIconFactory follows the same pattern with provideFolderIcon, so both supply one type from
 * different module methods.
 */
package app.di4;

import android.content.Context;

import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FileIconFactory implements Factory<ThumbnailSize> {
  private final FileManagerModule module;

  private final Provider<Context> argProvider;

  public FileIconFactory(FileManagerModule module, Provider<Context> argProvider) {
    this.module = module;
    this.argProvider = argProvider;
  }

  @Override
  public ThumbnailSize get() {
    return provideFileIcon(module, argProvider.get());
  }

  public static FileIconFactory create(FileManagerModule module, Provider<Context> argProvider) {
    return new FileIconFactory(module, argProvider);
  }

  public static ThumbnailSize provideFileIcon(FileManagerModule instance, Context arg) {
    return Preconditions.checkNotNullFromProvides(instance.provideFileIcon(arg));
  }
}
