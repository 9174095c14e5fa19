/*
 * Static setters that assign each dependency to SearchViewFactory's package-visible fields. Some
 * setter names differ from the field they write; for example, setSearchPreferences stores into
 * settingsProvider.
 */
package com.belnonex.evmelix.views.filemanager.screen.search;

import app.cache.cleanup.Consumer;
import app.cache2.BitmapPool;
import app.di5.HiddenFileFilter;
import app.loader2.Loader;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import availability.NetworkAvailability;

public abstract class SearchViewFactoryInjector {
  /**
   * Stores the Lazy wrapper itself, so the entity view builder is fetched only when
   * SearchViewFactory asks for it.
   */
  public static void setEntityViewProvider(
      SearchViewFactory target, dagger.Lazy instance) {
    target.entityViewProvider = instance;
  }

  public static void setSessionManager(
      SearchViewFactory target, HiddenFileFilter instance) {
    target.sessionManager = instance;
  }

  public static void setFileSystemProvider(
      SearchViewFactory target, NetworkAvailability instance) {
    target.fileSystemProvider = instance;
  }

  public static void setPreferenceSettingsManager(
      SearchViewFactory target, PreferenceSettingsManager instance) {
    target.preferenceSettingsManager = instance;
  }

  /**
   * Also a Lazy; its value is cast to CachedProviderClearer each time a search model is built.
   */
  public static void setSearchOptionsProvider(
      SearchViewFactory target, dagger.Lazy instance) {
    target.searchOptionsProvider = instance;
  }

  public static void setCacheManager(SearchViewFactory target, Loader instance) {
    target.cacheManager = instance;
  }

  public static void setEntityRepository(SearchViewFactory target, Consumer instance) {
    target.entityRepository = instance;
  }

  /**
   * Writes the BitmapPool into settingsProvider, not into a field named after the setter.
   */
  public static void setSearchPreferences(
      SearchViewFactory target, BitmapPool instance) {
    target.settingsProvider = instance;
  }
}
