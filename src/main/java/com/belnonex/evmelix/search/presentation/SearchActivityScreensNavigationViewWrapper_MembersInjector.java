/*
 * Implements Dagger's MembersInjector for SearchActivityScreensNavigationViewWrapper by holding
 * one Provider per injected field. injectMembers asks each provider for a value and writes it
 * directly into the target through static helpers. Those helpers assign package-private fields,
 * which works only from the same package.
 */
package com.belnonex.evmelix.search.presentation;

import com.sellalin.zuzik.navigationview.core.interfaces.NavigationViewFactory;
import com.belnonex.evmelix.dependency_injection.qualifiers.screens.SearchFilesTab;
import com.belnonex.evmelix.predicate.file_info.RemoteFilePredicate;
import com.belnonex.evmelix.predicate.file_info.TaltaFenFilePredicate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchActivityScreensNavigationViewWrapper_MembersInjector
    implements MembersInjector<SearchActivityScreensNavigationViewWrapper> {
  /**
   * Supplies the SearchFilesTab-qualified factory; an unqualified NavigationViewFactory binding
   * would not fill this field.
   */
  private final Provider<NavigationViewFactory> searchFilesTabViewFactoryProvider;

  private final Provider<RemoteFilePredicate> remoteFilePredicateProvider;

  private final Provider<TaltaFenFilePredicate> taltaFenFilePredicateProvider;

  public SearchActivityScreensNavigationViewWrapper_MembersInjector(
      Provider<NavigationViewFactory> searchFilesTabViewFactoryProvider,
      Provider<RemoteFilePredicate> remoteFilePredicateProvider,
      Provider<TaltaFenFilePredicate> taltaFenFilePredicateProvider) {
    this.searchFilesTabViewFactoryProvider = searchFilesTabViewFactoryProvider;
    this.remoteFilePredicateProvider = remoteFilePredicateProvider;
    this.taltaFenFilePredicateProvider = taltaFenFilePredicateProvider;
  }

  /**
   * Static factory that does the same as calling the constructor with the same three providers in
   * the same order.
   */
  public static MembersInjector<SearchActivityScreensNavigationViewWrapper> create(
      Provider<NavigationViewFactory> searchFilesTabViewFactoryProvider,
      Provider<RemoteFilePredicate> remoteFilePredicateProvider,
      Provider<TaltaFenFilePredicate> taltaFenFilePredicateProvider) {
    return new SearchActivityScreensNavigationViewWrapper_MembersInjector(
        searchFilesTabViewFactoryProvider,
        remoteFilePredicateProvider,
        taltaFenFilePredicateProvider);
  }

  /**
   * Calls get on each provider at injection time. Whether the target receives shared or fresh
   * objects therefore depends on each provider's scope.
   */
  @Override
  public void injectMembers(SearchActivityScreensNavigationViewWrapper instance) {
    injectSearchFilesTabViewFactory(instance, searchFilesTabViewFactoryProvider.get());
    injectRemoteFilePredicate(instance, remoteFilePredicateProvider.get());
    injectTaltaFenFilePredicate(instance, taltaFenFilePredicateProvider.get());
  }

  /**
   * Public and static, so a single field can be set without an injector instance. Each helper only
   * assigns the value it is given and checks nothing.
   */
  @SearchFilesTab
  public static void injectSearchFilesTabViewFactory(
      SearchActivityScreensNavigationViewWrapper instance,
      NavigationViewFactory searchFilesTabViewFactory) {
    instance.searchFilesTabViewFactory = searchFilesTabViewFactory;
  }

  public static void injectRemoteFilePredicate(
      SearchActivityScreensNavigationViewWrapper instance,
      RemoteFilePredicate remoteFilePredicate) {
    instance.remoteFilePredicate = remoteFilePredicate;
  }

  public static void injectTaltaFenFilePredicate(
      SearchActivityScreensNavigationViewWrapper instance,
      TaltaFenFilePredicate taltaFenFilePredicate) {
    instance.taltaFenFilePredicate = taltaFenFilePredicate;
  }
}
