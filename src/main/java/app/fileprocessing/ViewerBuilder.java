package app.fileprocessing;

import javax.inject.Provider;

import app.media.player.FileSourcePresenter;

import com.sellalin.zuzik.multipleplayermvp.interfaces.MultiplePlayer;

import app.media4.MediaComponent;
import app.media4.NeighborsUseCaseSelector;

import app.model.OpenFileConfig;

import androidx.core.app.ActivityOptionsCompat;

import androidx.activity.result.ActivityResultLauncher;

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
                                     ActivityResultLauncher host, MediaComponent videoHolder,
                                     NeighborsUseCaseSelector cache, MultiplePlayer.Model interactor,
                                     FileSourcePresenter scheduler) {
        return new Viewer(file, options, host, videoHolder, cache, interactor, scheduler);
    }

    public Viewer createViewer(OpenFileConfig file, ActivityOptionsCompat options,
                               ActivityResultLauncher host) {
        // The cast order must match the constructor order: media, neighbors selector, player
        // model, then file source presenter.
        return buildViewer(file,
                options,
                host,
                (MediaComponent) settingsProvider.get(),
                (NeighborsUseCaseSelector) cacheProvider.get(),
                (MultiplePlayer.Model) locationProvider.get(),
                (FileSourcePresenter) timeProvider.get());
    }
}
