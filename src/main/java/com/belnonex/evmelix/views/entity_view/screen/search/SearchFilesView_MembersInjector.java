/*
 * Implements Dagger's MembersInjector for the search files view. It keeps one Provider for each
 * injected field, and injectMembers takes a value from each provider and assigns it to the
 * matching field of the view. The fields it writes are package-private, so this class has to stay
 * in the same package as the view. Each static helper assigns one field and can also be called on
 * its own.
 */
package com.belnonex.evmelix.views.entity_view.screen.search;

import com.belnonex.evmelix.core.eventbus.EventBus;
import com.belnonex.evmelix.manager.permission.teamfolder_permission_loader.FolderPermissionLoader;
import com.belnonex.evmelix.predicate.file_info.TaltaFenFilePredicate;
import com.belnonex.evmelix.search.SearchRepository;
import com.belnonex.evmelix.views.contextbar.strategy.configuration.SearchCABConfigurationStrategyFactory;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.loading_event.QuickTourLoadingEventSubscriber;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.loading_event.QuickTourLoadingListener;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchFilesView_MembersInjector implements MembersInjector<SearchFilesView> {

    /**
     * One provider for each of the view's eight injected fields. Each provider is read only in
     * injectMembers, so values are obtained at injection time and not when this injector is built.
     */
    private final Provider<QuickTourLoadingListener> quickTourLoadingListenerProvider;
    private final Provider<SearchRepository> searchRepositoryProvider;
    private final Provider<SearchFileViewEventTracker> eventTrackerProvider;
    private final Provider<FolderPermissionLoader> folderPermissionLoaderProvider;
    private final Provider<TaltaFenFilePredicate> taltaFenFilePredicateProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<SearchCABConfigurationStrategyFactory> searchCABConfigurationStrategyFactoryProvider;
    private final Provider<QuickTourLoadingEventSubscriber> quickTourLoadingEventSubscriberProvider;

    /**
     * Stores the providers unchanged. Every parameter has a distinct type, so passing them in the
     * wrong order does not compile.
     */
    public SearchFilesView_MembersInjector(
            Provider<QuickTourLoadingListener> quickTourLoadingListenerProvider,
            Provider<SearchRepository> searchRepositoryProvider,
            Provider<SearchFileViewEventTracker> eventTrackerProvider,
            Provider<FolderPermissionLoader> folderPermissionLoaderProvider,
            Provider<TaltaFenFilePredicate> taltaFenFilePredicateProvider,
            Provider<EventBus> eventBusProvider,
            Provider<SearchCABConfigurationStrategyFactory> searchCABConfigurationStrategyFactoryProvider,
            Provider<QuickTourLoadingEventSubscriber> quickTourLoadingEventSubscriberProvider) {
        this.quickTourLoadingListenerProvider = quickTourLoadingListenerProvider;
        this.searchRepositoryProvider = searchRepositoryProvider;
        this.eventTrackerProvider = eventTrackerProvider;
        this.folderPermissionLoaderProvider = folderPermissionLoaderProvider;
        this.taltaFenFilePredicateProvider = taltaFenFilePredicateProvider;
        this.eventBusProvider = eventBusProvider;
        this.searchCABConfigurationStrategyFactoryProvider = searchCABConfigurationStrategyFactoryProvider;
        this.quickTourLoadingEventSubscriberProvider = quickTourLoadingEventSubscriberProvider;
    }

    /**
     * Static factory that passes the same eight providers, in the same order, to the constructor.
     */
    public static MembersInjector<SearchFilesView> create(
            Provider<QuickTourLoadingListener> quickTourLoadingListenerProvider,
            Provider<SearchRepository> searchRepositoryProvider,
            Provider<SearchFileViewEventTracker> eventTrackerProvider,
            Provider<FolderPermissionLoader> folderPermissionLoaderProvider,
            Provider<TaltaFenFilePredicate> taltaFenFilePredicateProvider,
            Provider<EventBus> eventBusProvider,
            Provider<SearchCABConfigurationStrategyFactory> searchCABConfigurationStrategyFactoryProvider,
            Provider<QuickTourLoadingEventSubscriber> quickTourLoadingEventSubscriberProvider) {
        return new SearchFilesView_MembersInjector(
                quickTourLoadingListenerProvider,
                searchRepositoryProvider,
                eventTrackerProvider,
                folderPermissionLoaderProvider,
                taltaFenFilePredicateProvider,
                eventBusProvider,
                searchCABConfigurationStrategyFactoryProvider,
                quickTourLoadingEventSubscriberProvider
        );
    }

    /**
     * Calls get() on every provider once for each injected instance. Whether two views receive the
     * same object depends on how each type is bound, not on this method. The assignments are
     * independent, so their order does not matter.
     */
    @Override
    public void injectMembers(SearchFilesView instance) {
        injectQuickTourLoadingListener(instance, quickTourLoadingListenerProvider.get());
        injectSearchRepository(instance, searchRepositoryProvider.get());
        injectEventTracker(instance, eventTrackerProvider.get());
        injectFolderPermissionLoader(instance, folderPermissionLoaderProvider.get());
        injectTaltaFenFilePredicate(instance, taltaFenFilePredicateProvider.get());
        injectEventBus(instance, eventBusProvider.get());
        injectSearchCABConfigurationStrategyFactory(instance, searchCABConfigurationStrategyFactoryProvider.get());
        injectQuickTourLoadingEventSubscriber(instance, quickTourLoadingEventSubscriberProvider.get());
    }

    /**
     * Assigns the listener that the view uses when a quick tour fails to load.
     */
    public static void injectQuickTourLoadingListener(SearchFilesView instance,
                                                      QuickTourLoadingListener quickTourLoadingListener) {
        instance.quickTourLoadingListener = quickTourLoadingListener;
    }

    /**
     * Assigns the repository that the view's model listener saves loaded search results to and
     * clears.
     */
    public static void injectSearchRepository(SearchFilesView instance,
                                              SearchRepository searchRepository) {
        instance.searchRepository = searchRepository;
    }

    /**
     * Assigns the tracker that the view uses for click, selection and toolbar events.
     */
    public static void injectEventTracker(SearchFilesView instance, SearchFileViewEventTracker eventTracker) {
        instance.eventTracker = eventTracker;
    }

    /**
     * Assigns the loader that the view asks whether a folder is writable when it builds the
     * select-mode bundle.
     */
    public static void injectFolderPermissionLoader(SearchFilesView instance,
                                                    FolderPermissionLoader folderPermissionLoader) {
        instance.folderPermissionLoader = folderPermissionLoader;
    }

    /**
     * Assigns the path predicate that decides whether the view runs a permission lookup for an
     * item.
     */
    public static void injectTaltaFenFilePredicate(SearchFilesView instance,
                                                      TaltaFenFilePredicate taltaFenFilePredicate) {
        instance.taltaFenFilePredicate = taltaFenFilePredicate;
    }

    /**
     * Assigns the bus that the view registers its file-deletion listener with.
     */
    public static void injectEventBus(SearchFilesView instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }

    /**
     * Assigns the factory that builds the contextual action bar configuration in select mode.
     */
    public static void injectSearchCABConfigurationStrategyFactory(SearchFilesView instance,
                                                                   SearchCABConfigurationStrategyFactory searchCABConfigurationStrategyFactory) {
        instance.searchCABConfigurationStrategyFactory = searchCABConfigurationStrategyFactory;
    }

    /**
     * Assigns the subscriber that the view uses in doOnStart to listen for quick-tour loading
     * events.
     */
    public static void injectQuickTourLoadingEventSubscriber(SearchFilesView instance,
                                                             QuickTourLoadingEventSubscriber quickTourLoadingEventSubscriber) {
        instance.quickTourLoadingEventSubscriber = quickTourLoadingEventSubscriber;
    }
}
