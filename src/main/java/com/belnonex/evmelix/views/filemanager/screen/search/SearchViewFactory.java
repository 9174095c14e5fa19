/*
 * Builds a search screen. Each call creates a new SearchPresenter model from injected loader,
 * network, options, settings and hidden-file dependencies. That model is wrapped in a
 * SearchPresenter2 together with an entity view builder fetched from a Lazy. Fields are filled by
 * app-component injection in the constructor, before any view can be created.
 */
package com.belnonex.evmelix.views.filemanager.screen.search;

import navigation.NavigationFactory;

import navigation.ViewContainer;

import android.content.Context;

import app.cache.cleanup.Consumer;
import app.cache2.BitmapPool;
import app.di2.AppComponent;
import app.di5.HiddenFileFilter;
import app.loader2.Loader;
import app.model.FileInfo2;
import app.sort.SortType;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.views.filemanager.entity_view.EntityViewComponentsBuilder;
import com.dorrero.develop.navigationview.core.interfaces.NavigationView;

import availability.NetworkAvailability;
import app.pagecache.CachedProviderClearer;

public class SearchViewFactory implements NavigationFactory {
  private final Context context;

  Consumer entityRepository;

  Loader cacheManager;

  PreferenceSettingsManager preferenceSettingsManager;

  BitmapPool settingsProvider;

  /**
   * Lazy holder that is resolved each time a search view is built.
   */
  dagger.Lazy entityViewProvider;

  HiddenFileFilter sessionManager;

  NetworkAvailability fileSystemProvider;

  dagger.Lazy searchOptionsProvider;

  public SearchViewFactory(Context context) {
    // Injection runs first, so every field is set before createSearchView can read it.
    AppComponent.from(context).injectSearchG(this);
    this.context = context;
  }

  private EntityViewComponentsBuilder getEntityView() {
    return (EntityViewComponentsBuilder) entityViewProvider.get();
  }

  @Override
  public NavigationView createView(
      String path,
      Object entity,
      Object callback,
      ViewContainer destructionReason,
      NavigationView navigationCallback) {
    // The entity is cast to FileInfo2 without a check, so callers must pass a FileInfo2 or null.
    return createSearchView(path,  (FileInfo2) entity,  callback, destructionReason,  navigationCallback);
  }

  public NavigationView createSearchView(
      String path,
      FileInfo2 entity,
      Object callback,
      ViewContainer destructionReason,
      NavigationView navigationCallback) {
    EntityViewComponentsBuilder entityViewBuilder = getEntityView();
    // The sort type is fixed to the search screen, and the options provider's value is cast to
    // CachedProviderClearer when each model is built.
    SearchPresenter searchPresenter =
        new SearchPresenter(
            cacheManager,
            fileSystemProvider,
            SortType.SEARCH_SCREEN_TYPE,
            (CachedProviderClearer) searchOptionsProvider.get(),
            preferenceSettingsManager,
            sessionManager);

    // Each call builds its own model and view pair, and the path and entity are not passed on to
    // either.
    return new SearchPresenter2(
            context,
            callback,
            destructionReason,
            navigationCallback,
            entityViewBuilder,
            searchPresenter,
            preferenceSettingsManager);
  }
}
