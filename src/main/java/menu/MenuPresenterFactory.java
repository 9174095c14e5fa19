/*
 * Supplies FileActionMenu instances from six injected javax.inject providers. get resolves five of
 * them, casts each to the parameter type create expects, and passes the sixth provider through
 * unresolved so the menu can fetch its presenter itself. The constructor and newInstance only
 * store the providers. Every get call resolves them again and builds a new FileActionMenu.
 */
package menu;

import app.crypto.FileProcessingManager;
import app.tasks.ContainsItemFilter;
import cast.player.CastAvailability;
import factory.Provider;
import file.format.ImageFileFilter;
import ui.callbacks.ExtendedListener;

public final class MenuPresenterFactory implements Provider {

    /**
     * The providers are raw types, so their element types are checked only by the casts in get.
     */
    private final javax.inject.Provider
            settingsProvider,
            resourcesProvider,
            mediaRepositoryProvider,
            cacheProvider,
            preferencesProvider,
            presenterProvider;

    public MenuPresenterFactory(javax.inject.Provider settingsProvider,
                                 javax.inject.Provider resourcesProvider,
                                 javax.inject.Provider mediaRepositoryProvider,
                                 javax.inject.Provider cacheProvider,
                                 javax.inject.Provider preferencesProvider,
                                 javax.inject.Provider presenterProvider) {

        this.settingsProvider = settingsProvider;
        this.resourcesProvider = resourcesProvider;
        this.mediaRepositoryProvider = mediaRepositoryProvider;
        this.cacheProvider = cacheProvider;
        this.preferencesProvider = preferencesProvider;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Static entry point that does the same as the constructor.
     */
    public static MenuPresenterFactory newInstance(
            javax.inject.Provider settingsProvider,
            javax.inject.Provider resourcesProvider,
            javax.inject.Provider mediaRepositoryProvider,
            javax.inject.Provider cacheProvider,
            javax.inject.Provider preferencesProvider,
            javax.inject.Provider presenterProvider) {

        return new MenuPresenterFactory(
                settingsProvider,
                resourcesProvider,
                mediaRepositoryProvider,
                cacheProvider,
                preferencesProvider,
                presenterProvider
        );
    }

    /**
     * Static and independent of the stored providers, so it can build a menu from already resolved
     * dependencies.
     */
    public static FileActionMenu create(
            ContainsItemFilter metaStorage,
            ExtendedListener settingsProvider,
            FileProcessingManager fileProcessingManager,
            ImageFileFilter fileFilter,
            CastAvailability castAvailability,
            javax.inject.Provider menuPresenterProvider) {

        return new FileActionMenu(
                metaStorage,
                settingsProvider,
                fileProcessingManager,
                fileFilter,
                castAvailability,
                menuPresenterProvider
        );
    }

    @Override
    public FileActionMenu get() {
        // The casts follow parameter position, not field names: the first provider must supply a
        // ContainsItemFilter, the second an ExtendedListener, the third a FileProcessingManager,
        // the fourth an ImageFileFilter and the fifth a CastAvailability. A provider that supplies
        // another type throws ClassCastException here.
        return create(
                (ContainsItemFilter) settingsProvider.get(),
                (ExtendedListener) resourcesProvider.get(),
                (FileProcessingManager) mediaRepositoryProvider.get(),
                (ImageFileFilter) cacheProvider.get(),
                (CastAvailability) preferencesProvider.get(),
                presenterProvider
        );
    }
}
