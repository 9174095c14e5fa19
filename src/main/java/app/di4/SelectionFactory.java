package app.di4;

import app.ordering.SortKeyProvider;
import app.sync.diff.ListMerger;

/**
 * Builds a ListMerger from a SortKeyProvider through AppModule.createThumbnailLoader.
 */
public final class SelectionFactory implements Ap.e_2 {
  private final AppModule module;

  private final Qr.a_2 sortKeyProvider;

  public SelectionFactory(AppModule module,
      Qr.a_2 sortKeyProvider) {
    this.module = module;
    this.sortKeyProvider = sortKeyProvider;
  }

  @Override
  public ListMerger get() {
    // The provider must return a SortKeyProvider.
    return provideSelection(module, (SortKeyProvider) sortKeyProvider.get());
  }

  public static SelectionFactory create(AppModule module,
      Qr.a_2 sortKeyProvider) {
    return new SelectionFactory(module, sortKeyProvider);
  }

  public static ListMerger provideSelection(AppModule instance, SortKeyProvider sortKey) {
    return (ListMerger) Ap.h_2.d(instance.createThumbnailLoader(sortKey));
  }
}
