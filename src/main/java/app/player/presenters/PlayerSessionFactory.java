/*
 * Builds ErrorPresenter instances for a MultiplePlayer.Model, wiring string resources and an
 * ErrorMessageMapper that also receives the NetworkAvailability. The context is reduced to its
 * application context at construction, so presenters built later don't hold the caller's context.
 */
package app.player.presenters;

import android.content.Context;
import android.content.ContextWrapper;

import app.media.player.ErrorMessageMapper;

import media.player.presenter.ErrorPresenter;

import availability.NetworkAvailability;

import com.sellalin.zuzik.multipleplayermvp.interfaces.MultiplePlayer;

import resources.StringResources;

import strings.StringResourcesProvider;

public class PlayerSessionFactory {

    private final Context appContext;
    private final MultiplePlayer.Model playerController;
    private final NetworkAvailability factoryProvider;

    public PlayerSessionFactory(Context appContext, MultiplePlayer.Model playerController, NetworkAvailability factoryProvider) {
        // Wrapping and then asking for getApplicationContext yields the application context of the
        // given one, so passing an Activity keeps no reference to it.
        this.appContext = (new ContextWrapper(appContext)).getApplicationContext();
        this.playerController = playerController;
        this.factoryProvider = factoryProvider;
    }

    /**
     * Each call builds a new string-resource chain, error mapper and ErrorPresenter; the presenter
     * is returned.
     */
    public ErrorPresenter create() {
        // No caching: two create calls give two presenters on the same player controller, each
        // with its own resource chain.
        StringResources stringResources = new StringResources(appContext);
        StringResourcesProvider stringResourcesProvider = new StringResourcesProvider(stringResources);

        ErrorMessageMapper errorMessageMapper = new ErrorMessageMapper(
            appContext,
            stringResourcesProvider,
            factoryProvider
        );

        ErrorPresenter errorPresenter = new ErrorPresenter(
            playerController,
            errorMessageMapper
        );

        return errorPresenter;
    }
}
