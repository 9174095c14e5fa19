package com.belnonex.evmelix.views.filemanager.screen.search;

import Ap.i_2;

import app.model.FileInfo2;

import java.util.List;

/**
 * Adapter that lets the presenter ask for a gate without knowing how SearchPresenterBuilder gets
 * its dependencies.
 */
public final class SearchPresenterFactoryImpl implements SearchPresenterFactory {
  private final SearchPresenterBuilder presenterBuilder;

  SearchPresenterFactoryImpl(SearchPresenterBuilder presenterBuilder) {
    this.presenterBuilder = presenterBuilder;
  }

  public static i_2 create(SearchPresenterBuilder presenterBuilder) {
    // Wraps the factory in an i_2 holder; callers receive that wrapper, not the factory itself.
    return Ap.f_2.a(new SearchPresenterFactoryImpl(presenterBuilder));
  }

  @Override
  public SearchTeamFolderGate create(List<FileInfo2> selectedItems) {
    return presenterBuilder.createPresenter(selectedItems);
  }
}
