/*
 * Provides the list of three ThumbnailSize values by drawing one from each of three providers and
 * passing them to FileManagerModule.createIconList. The mapping is positional: first provider to
 * defaultIcon, second to fileIcon, third to folderIcon. The list keeps that order.
 */
package app.di4;

import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize;
import java.util.List;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ListProviderFactory implements Factory {
  private final FileManagerModule module;

  private final Provider firstProvider;

  private final Provider secondProvider;

  private final Provider thirdProvider;

  public ListProviderFactory(FileManagerModule module,
      Provider firstProvider,
      Provider secondProvider,
      Provider thirdProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public List get() {
    // The providers are resolved left to right. All three share one type, so swapping them in
    // create would reorder the list without any error.
    return provideIconList(module, (ThumbnailSize) firstProvider.get(), (ThumbnailSize) secondProvider.get(), (ThumbnailSize) thirdProvider.get());
  }

  public static ListProviderFactory create(FileManagerModule module,
      Provider firstProvider,
      Provider secondProvider,
      Provider thirdProvider) {
    return new ListProviderFactory(module, firstProvider, secondProvider, thirdProvider);
  }

  public static List provideIconList(FileManagerModule instance, ThumbnailSize defaultIcon,
      ThumbnailSize fileIcon, ThumbnailSize folderIcon) {
    // Only a null list is rejected, not null elements inside it; the list comes back as a raw
    // List.
    return (List) Preconditions.checkNotNullFromProvides(instance.createIconList(defaultIcon, fileIcon, folderIcon));
  }
}
