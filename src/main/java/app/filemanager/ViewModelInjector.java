/*
 * Static setters that store an ItemFactory and a CachedProviderClearer into a
 * PagedItemsPresenter's package-private fields.
 */
package app.filemanager;

import app.fileinfo3.ItemFactory;
import app.pagecache.CachedProviderClearer;

public abstract class ViewModelInjector {
  public static void setLayoutHelper(PagedItemsPresenter instance, ItemFactory layoutHelper) {
    instance.pagedRepository = layoutHelper;
  }

  public static void setSelectionModel(PagedItemsPresenter instance, CachedProviderClearer selectionModel) {
    instance.qtCleaner = selectionModel;
  }
}
