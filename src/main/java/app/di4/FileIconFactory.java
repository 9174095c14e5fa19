package app.di4;

import android.content.Context;

import app.thumbnail2.ThumbnailSize;

/**
 * Produces the file ThumbnailSize from a Context. It shares its type with FolderIconFactory.
 */
public final class FileIconFactory implements Ap.e_2<ThumbnailSize> {
  private final FileManagerModule module;

  private final Qr.a_2<Context> argProvider;

  public FileIconFactory(FileManagerModule module, Qr.a_2<Context> argProvider) {
    this.module = module;
    this.argProvider = argProvider;
  }

  @Override
  public ThumbnailSize get() {
    // Asks the Context provider on every call.
    return provideFileIcon(module, argProvider.get());
  }

  public static FileIconFactory create(FileManagerModule module, Qr.a_2<Context> argProvider) {
    return new FileIconFactory(module, argProvider);
  }

  public static ThumbnailSize provideFileIcon(FileManagerModule instance, Context arg) {
    // Delegates to provideFileIcon. Do not swap it with provideFolderIcon.
    return Ap.h_2.d(instance.provideFileIcon(arg));
  }
}
