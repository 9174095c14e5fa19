/*
 * Static setters that assign the injected fields of a SearchNavigation one at a time, as an
 * alternative to the component's inject call. Each writes one package-private field directly and
 * does not check for null.
 */
package app.search;

import app.filter7.NotStartsWithFilter;
import app.filter7.PrefixFilter;

import navigation.SearchScreenNavigationViewFactory;

import settings.keys.PathProvider;

public abstract class SearchNavigationSetters {

    public static void setSettings(final SearchNavigation navigation, final PathProvider settings) {
        navigation.settings = settings;
    }

    public static void setStore(final SearchNavigation navigation, final PrefixFilter store) {
        navigation.store = store;
    }

    public static void setScreenFactory(final SearchNavigation navigation,
            final SearchScreenNavigationViewFactory screenFactory) {
        navigation.screenFactory = screenFactory;
    }

    public static void setRepository(final SearchNavigation navigation,
            final NotStartsWithFilter repository) {
        navigation.repository = repository;
    }
}
