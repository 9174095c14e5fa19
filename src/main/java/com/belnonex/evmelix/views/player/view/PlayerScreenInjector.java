/*
 * Static setters that each write one dependency into the matching package-private field of a
 * PlayerScreenView, taking the target view and the value. None of them checks for null or reads
 * another field, so their order among themselves does not matter, but each must run before the
 * view uses that field. Field names and types differ in meaning (sessionManager holds a Navigator,
 * lifecycle an ArtworkPresenter), and the setters keep those names as they stand.
 */
package com.belnonex.evmelix.views.player.view;

import app.builder.RequestBuilderProvider;
import app.action2.ActionDispatcherFactory;
import app.filter7.NotStartsWithFilter;
import app.items.ItemLoader;
import com.sellalin.zuzik.multipleplayermvp.interfaces.MultiplePlayer;
import app.tasks.ContainsItemFilter;
import app.remote.api.RemoteFileService;
import app.debug.TokenToaster;

import draterel.Navigator;

import cast.player.ArtworkPresenter;
import cast.player.CastPlayer;

/**
 * Holds only static methods and keeps no state of its own.
 */
public abstract class PlayerScreenInjector {
    public static void setSessionManager(PlayerScreenView playerScreenView, Navigator sessionManager) {
        playerScreenView.sessionManager = sessionManager;
    }

    public static void setPlaylistManager(PlayerScreenView playerScreenView, CastPlayer playlistManager) {
        playerScreenView.playlistManager = playlistManager;
    }

    public static void setLifecycle(PlayerScreenView playerScreenView, ArtworkPresenter lifecycle) {
        playerScreenView.lifecycle = lifecycle;
    }

    public static void setMediaCapabilities(PlayerScreenView playerScreenView, ContainsItemFilter mediaCapabilities) {
        playerScreenView.mediaCapabilities = mediaCapabilities;
    }

    public static void setMetadataLoader(PlayerScreenView playerScreenView, RemoteFileService metadataLoader) {
        playerScreenView.metadataLoader = metadataLoader;
    }

    public static void setPreviewLoader(PlayerScreenView playerScreenView, ItemLoader previewLoader) {
        playerScreenView.previewLoader = previewLoader;
    }

    public static void setMessageDisplay(PlayerScreenView playerScreenView, RequestBuilderProvider messageDisplay) {
        playerScreenView.messageDisplay = messageDisplay;
    }

    /**
     * The store set here is the one the view's constructor hands to its indicator and info
     * presenters, so it has to be in place before those are created.
     */
    public static void setPlayerStore(PlayerScreenView playerScreenView, MultiplePlayer.Model playerStore) {
        playerScreenView.playerStore = playerStore;
    }

    public static void setAuthSession(PlayerScreenView playerScreenView, TokenToaster authSession) {
        playerScreenView.authSession = authSession;
    }

    public static void setFileTypeChecker(PlayerScreenView playerScreenView, NotStartsWithFilter fileTypeChecker) {
        playerScreenView.fileTypeChecker = fileTypeChecker;
    }

    public static void setFileSource(PlayerScreenView playerScreenView, ActionDispatcherFactory fileSource) {
        playerScreenView.fileSource = fileSource;
    }
}
