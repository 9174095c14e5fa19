/*
 * Implements SearchPresenterFactory by handing each selection to a SearchPresenterBuilder. Its
 * static create wraps one factory instance in a Dagger InstanceFactory, so every get on that
 * provider returns the same factory.
 */
package com.belnonex.evmelix.views.filemanager.screen.search;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import app.model.FileInfo2;

import java.util.List;

public final class SearchPresenterFactoryImpl implements SearchPresenterFactory {
  private final SearchPresenterBuilder presenterBuilder;

  /**
   * The constructor is package-private, so code outside the package obtains the factory through
   * create.
   */
  SearchPresenterFactoryImpl(SearchPresenterBuilder presenterBuilder) {
    this.presenterBuilder = presenterBuilder;
  }

  public static Provider<SearchPresenterFactory> create(SearchPresenterBuilder presenterBuilder) {
    // Wraps the factory in a provider holder; callers receive that wrapper, not the factory itself.
    return InstanceFactory.<SearchPresenterFactory>create(new SearchPresenterFactoryImpl(presenterBuilder));
  }

  @Override
  public SearchTeamFolderGate create(List<FileInfo2> selectedItems) {
    // The selection list is passed through unchanged, and the builder does the provider lookups.
    return presenterBuilder.createPresenter(selectedItems);
  }
}
