/*
 * Sets the searchRepository field of an existing SearchPictureViewerSourceProvider. injectMembers
 * takes one value from the stored provider per call, and the static setter writes it into the
 * package-visible field.
 */
package com.belnonex.evmelix.picture_viewer.source_provider;

import com.belnonex.evmelix.search.SearchRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchPictureViewerSourceProvider_MembersInjector implements MembersInjector<SearchPictureViewerSourceProvider> {
  private final Provider<SearchRepository> searchRepositoryProvider;

  public SearchPictureViewerSourceProvider_MembersInjector(
      Provider<SearchRepository> searchRepositoryProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  public static MembersInjector<SearchPictureViewerSourceProvider> create(
      Provider<SearchRepository> searchRepositoryProvider) {
    return new SearchPictureViewerSourceProvider_MembersInjector(searchRepositoryProvider);
  }

  @Override
  public void injectMembers(SearchPictureViewerSourceProvider instance) {
    injectSearchRepository(instance, searchRepositoryProvider.get());
  }

  public static void injectSearchRepository(
      SearchPictureViewerSourceProvider instance, SearchRepository searchRepository) {
    // A plain assignment, so a second call replaces the earlier repository and a null value is
    // stored as is.
    instance.searchRepository = searchRepository;
  }
}
