/*
 * Two static setters that store a PlayerSessionFactory and a RequestBuilderProvider in
 * PlayerActivity's non-private fields, unchanged and without null checks.
 */
package com.belnonex.evmelix.activity;

import app.player.presenters.PlayerSessionFactory;

import app.builder.RequestBuilderProvider;

public abstract class PlayerActivityInjector {


    @SuppressWarnings("ConstantConditions")
    public static void injectPlayerFactory(PlayerActivity playerActivity, PlayerSessionFactory playerFactory) {
        playerActivity.playerFactory = playerFactory;
    }

    @SuppressWarnings("ConstantConditions")
    public static void injectFileOpener(PlayerActivity playerActivity, RequestBuilderProvider fileOpener) {
        playerActivity.fileOpener = fileOpener;
    }

}
