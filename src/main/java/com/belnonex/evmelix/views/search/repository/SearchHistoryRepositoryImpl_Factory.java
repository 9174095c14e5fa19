/*
 * Dagger factory that builds a SearchHistoryRepositoryImpl from a PreferenceSettingsManager
 * supplied by a Provider. create wraps a provider in a new factory. get resolves the manager
 * through that provider on every call and hands it to newInstance, which calls the constructor
 * directly and can also be used without a provider.
 */
package com.belnonex.evmelix.views.search.repository;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchHistoryRepositoryImpl_Factory implements Factory<SearchHistoryRepositoryImpl> {
  private final Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;

  public SearchHistoryRepositoryImpl_Factory(
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider) {
    this.preferenceSettingsManagerProvider = preferenceSettingsManagerProvider;
  }

  @Override
  public SearchHistoryRepositoryImpl get() {
    // The manager is fetched from the provider at the moment get is called, not when the factory
    // is created.
    return newInstance(preferenceSettingsManagerProvider.get());
  }

  public static SearchHistoryRepositoryImpl_Factory create(
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider) {
    return new SearchHistoryRepositoryImpl_Factory(preferenceSettingsManagerProvider);
  }

  public static SearchHistoryRepositoryImpl newInstance(
      PreferenceSettingsManager preferenceSettingsManager) {
    return new SearchHistoryRepositoryImpl(preferenceSettingsManager);
  }
}
