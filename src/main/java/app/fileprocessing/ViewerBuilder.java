/*
 * Builds Viewer objects for media files from five injected providers plus the per-call file
 * config, options and launcher. The instance method createViewer fetches a fresh value from each
 * provider, casts it and hands everything to the static buildViewer. buildViewer only calls the
 * Viewer constructor. ViewerFactoryImpl delegates to this class.
 */
package app.fileprocessing;

import javax.inject.Provider;

import android.content.Context;

import app.media.player.FileSourcePresenter;

import com.sellalin.zuzik.multipleplayermvp.interfaces.MultiplePlayer;

import app.media4.MediaComponent;
import app.media4.NeighborsUseCaseSelector;

import app.model.OpenFileConfig;

import androidx.core.app.ActivityOptionsCompat;

import androidx.activity.result.ActivityResultLauncher;

public final class ViewerBuilder {
    /**
     * The providers are stored as given and queried on each createViewer call. The casts there fix
     * what each must supply: settingsProvider (from videoProvider) a MediaComponent, and
     * cacheProvider a NeighborsUseCaseSelector. locationProvider (from interactorProvider)
     * supplies a MultiplePlayer.Model, and timeProvider (from schedulerProvider) a
     * FileSourcePresenter.
     */
    private final Provider settingsProvider;
    private final Provider cacheProvider;
    private final Provider locationProvider;
    private final Provider timeProvider;
    private final Provider contextProvider;

    public ViewerBuilder(Provider videoProvider, Provider cacheProvider,
                         Provider interactorProvider,
                         Provider schedulerProvider, Provider contextProvider) {
        settingsProvider = videoProvider;
        this.cacheProvider = cacheProvider;
        this.locationProvider = interactorProvider;
        this.timeProvider = schedulerProvider;
        this.contextProvider = contextProvider;
    }

    /**
     * Static shortcut that is the same as calling the constructor.
     */
    public static ViewerBuilder createFactory(Provider videoProvider, Provider cacheProvider,
                                              Provider interactorProvider,
                                              Provider schedulerProvider, Provider contextProvider) {
        return new ViewerBuilder(videoProvider, cacheProvider, interactorProvider, schedulerProvider, contextProvider);
    }

    /**
     * Lets a Viewer be built from ready instances without providers; the arguments reach the
     * Viewer constructor in the order given.
     */
    public static Viewer buildViewer(OpenFileConfig file, ActivityOptionsCompat options,
                                     ActivityResultLauncher host, MediaComponent videoHolder,
                                     NeighborsUseCaseSelector cache, MultiplePlayer.Model interactor,
                                     FileSourcePresenter scheduler, Context context) {
        return new Viewer(file, options, host, videoHolder, cache, interactor, scheduler, context);
    }

    public Viewer createViewer(OpenFileConfig file, ActivityOptionsCompat options,
                               ActivityResultLauncher host) {
        // The cast order must match the constructor order: media, neighbors selector, player
        // model, file source presenter, then the context that starts a player with no host.
        return buildViewer(file,
                options,
                host,
                (MediaComponent) settingsProvider.get(),
                (NeighborsUseCaseSelector) cacheProvider.get(),
                (MultiplePlayer.Model) locationProvider.get(),
                (FileSourcePresenter) timeProvider.get(),
                (Context) contextProvider.get());
    }
}
