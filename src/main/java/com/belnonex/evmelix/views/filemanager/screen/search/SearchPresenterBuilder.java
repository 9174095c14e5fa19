/*
 * Builds SearchTeamFolderGate instances for a selection. Each call takes a filter, an item loader
 * and a top-level path transformation from its three providers. The static create and newPresenter
 * methods build the builder or a gate directly from given parts.
 */
package com.belnonex.evmelix.views.filemanager.screen.search;

import app.filter7.NotStartsWithFilter;
import app.items.ItemLoader;
import app.model.FileInfo2;
import app.util3.TopLevelPathTransformation;

import java.util.List;

public final class SearchPresenterBuilder {
  /**
   * The providers are untyped, and their values are cast in createPresenter, so a provider bound
   * to another type fails there.
   */
  private final javax.inject.Provider repositoryProvider;

  private final javax.inject.Provider sortProvider;

  private final javax.inject.Provider dataSourceProvider;

  public SearchPresenterBuilder(
      javax.inject.Provider repositoryProvider,
      javax.inject.Provider sortProvider,
      javax.inject.Provider dataSourceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sortProvider = sortProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  public static SearchPresenterBuilder create(
      javax.inject.Provider repositoryProvider,
      javax.inject.Provider sortProvider,
      javax.inject.Provider dataSourceProvider) {
    return new SearchPresenterBuilder(repositoryProvider, sortProvider, dataSourceProvider);
  }

  public static SearchTeamFolderGate newPresenter(
      List<FileInfo2> selectedItems,
      NotStartsWithFilter teamfolderRepository,
      ItemLoader sort,
      TopLevelPathTransformation teamfolderDataSource) {
    return new SearchTeamFolderGate(selectedItems, teamfolderRepository, sort, teamfolderDataSource);
  }

  /**
   * Each call queries every provider again, so whether gates share these parts depends on how the
   * providers are bound.
   */
  public SearchTeamFolderGate createPresenter(List<FileInfo2> selectedItems) {
    return newPresenter(
        selectedItems,
        (NotStartsWithFilter) repositoryProvider.get(),
        (ItemLoader) sortProvider.get(),
        (TopLevelPathTransformation) dataSourceProvider.get());
  }
}
