/*
 * Supplies a ListMerger by giving the SortKeyProvider from its provider to
 * AppModule.createThumbnailLoader. get() looks up the sort key provider on every call and
 * delegates to the static provideSelection, which rejects a null result with NullPointerException.
 */
package app.di4;

import app.ordering.SortKeyProvider;
import app.sync.diff.ListMerger;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SelectionFactory implements Factory {
  private final AppModule module;

  private final Provider sortKeyProvider;

  public SelectionFactory(AppModule module,
      Provider sortKeyProvider) {
    this.module = module;
    this.sortKeyProvider = sortKeyProvider;
  }

  @Override
  public ListMerger get() {
    return provideSelection(module, (SortKeyProvider) sortKeyProvider.get());
  }

  public static SelectionFactory create(AppModule module,
      Provider sortKeyProvider) {
    return new SelectionFactory(module, sortKeyProvider);
  }

  public static ListMerger provideSelection(AppModule instance, SortKeyProvider sortKey) {
    return (ListMerger) Preconditions.checkNotNullFromProvides(instance.createThumbnailLoader(sortKey));
  }
}
