/*
 * Static setters that assign FilePlayerView's package-private dependency fields directly, so they
 * must live in the same package. There is one setter for each of the nine injected fields. The
 * view's constructor reads actionsFactory and playerStore right after its injection call. The
 * others are read later, in toolbar building, messaging and listener registration.
 */
package com.belnonex.evmelix.views.player.view;

import com.sellalin.zuzik.multipleplayermvp.interfaces.MultiplePlayer;

import app.tasks.ContainsItemFilter;

import app.filter7.NotStartsWithFilter;

import app.items.ItemLoader;

import cast.player.CastPlayer;

import app.menu.actions.ActionSinkFactory;

import app.remote.api.RemoteFileService;

import app.builder.RequestBuilderProvider;

import app.debug.TokenToaster;

public abstract class FilePlayerViewFields {
    public static void setActionsFactory(FilePlayerView instance, ActionSinkFactory actionsFactory) {
        instance.actionsFactory = actionsFactory;
    }

    public static void setPlayerEventBus(FilePlayerView instance, CastPlayer playerEventBus) {
        instance.playerEventBus = playerEventBus;
    }

    public static void setFileChecker(FilePlayerView instance, ContainsItemFilter fileChecker) {
        instance.fileChecker = fileChecker;
    }

    public static void setFavoritesHandler(FilePlayerView instance, RemoteFileService favoritesHandler) {
        instance.favoritesHandler = favoritesHandler;
    }

    public static void setPermissionsHelper(FilePlayerView instance, ItemLoader permissionsHelper) {
        instance.permissionsHelper = permissionsHelper;
    }

    public static void setMessenger(FilePlayerView instance, RequestBuilderProvider messenger) {
        instance.messenger = messenger;
    }

    public static void setPlayerStore(FilePlayerView instance, MultiplePlayer.Model playerStore) {
        instance.playerStore = playerStore;
    }

    public static void setSessionManager(FilePlayerView instance, TokenToaster sessionManager) {
        instance.sessionManager = sessionManager;
    }

    public static void setMediaChecker(FilePlayerView instance, NotStartsWithFilter mediaChecker) {
        instance.mediaChecker = mediaChecker;
    }
}
