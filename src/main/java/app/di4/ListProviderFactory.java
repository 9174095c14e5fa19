package app.di4;

import app.thumbnail2.ThumbnailSize;
import java.util.List;

/**
 * The three providers map to the default, file and folder icons, in that order.
 */
public final class ListProviderFactory implements Ap.e_2 {
  private final FileManagerModule module;

  private final Qr.a_2 firstProvider;

  private final Qr.a_2 secondProvider;

  private final Qr.a_2 thirdProvider;

  public ListProviderFactory(FileManagerModule module,
      Qr.a_2 firstProvider,
      Qr.a_2 secondProvider,
      Qr.a_2 thirdProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public List get() {
    // Provider order decides list position. Swapping the constructor arguments silently reorders
    // the icons.
    return provideIconList(module, (ThumbnailSize) firstProvider.get(), (ThumbnailSize) secondProvider.get(), (ThumbnailSize) thirdProvider.get());
  }

  public static ListProviderFactory create(FileManagerModule module,
      Qr.a_2 firstProvider,
      Qr.a_2 secondProvider,
      Qr.a_2 thirdProvider) {
    return new ListProviderFactory(module, firstProvider, secondProvider, thirdProvider);
  }

  /**
   * Returns a raw List whose elements are ThumbnailSize values.
   */
  public static List provideIconList(FileManagerModule instance, ThumbnailSize defaultIcon,
      ThumbnailSize fileIcon, ThumbnailSize folderIcon) {
    return (List) Ap.h_2.d(instance.createIconList(defaultIcon, fileIcon, folderIcon));
  }
}
