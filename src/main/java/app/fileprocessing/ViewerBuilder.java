package app.fileprocessing;

import javax.inject.Provider;

import app.media.player.FileSourcePresenter;

import notifications.Notifier;

import app.media4.MediaComponent;
import app.media4.NeighborsUseCaseSelector;

import app.model.OpenFileConfig;

import androidx.core.app.ActivityOptionsCompat;

import g.c_2;

/**
 * Holds providers and reads each one only when a viewer is created, so each viewer gets values
 * current at that moment.
 */
public final class ViewerBuilder {
    private final Provider settingsProvider;
    private final Provider cacheProvider;
    private final Provider locationProvider;
    private final Provider timeProvider;

    /**
     * The constructor parameter names do not match the fields: videoProvider is stored as
     * settingsProvider and schedulerProvider as timeProvider.
     */
    public ViewerBuilder(Provider videoProvider, Provider cacheProvider,
                         Provider interactorProvider,
                         Provider schedulerProvider) {
        settingsProvider = videoProvider;
        this.cacheProvider = cacheProvider;
        this.locationProvider = interactorProvider;
        this.timeProvider = schedulerProvider;
    }

    public static ViewerBuilder createFactory(Provider videoProvider, Provider cacheProvider,
                                              Provider interactorProvider,
                                              Provider schedulerProvider) {
        return new ViewerBuilder(videoProvider, cacheProvider, interactorProvider, schedulerProvider);
    }

    public static Viewer buildViewer(OpenFileConfig file, ActivityOptionsCompat options,
                                     c_2 host, MediaComponent videoHolder,
                                     NeighborsUseCaseSelector cache, Notifier interactor,
                                     FileSourcePresenter scheduler) {
        return new Viewer(file, options, host, videoHolder, cache, interactor, scheduler);
    }

    public Viewer createViewer(OpenFileConfig file, ActivityOptionsCompat options,
                               c_2 host) {
        // The cast order must match the constructor order: media, neighbors selector, notifier,
        // then file source presenter.
        return buildViewer(file,
                options,
                host,
                (MediaComponent) settingsProvider.get(),
                (NeighborsUseCaseSelector) cacheProvider.get(),
                (Notifier) locationProvider.get(),
                (FileSourcePresenter) timeProvider.get());
    }
}
