/*
 * Static setters that each assign one dependency to a field of a LoginActivity. Parameter names do
 * not always match the field: injectUserIdProvider takes a resolver and sets userIdProvider, and
 * injectResumeCondition takes invoke. No method checks for null. LoginActivity reads
 * loginDelegate, loginViewConfig and initializer during onCreate, so those three must be set by
 * then.
 */
package com.belnonex.evmelix.login.presentation;

import app.files.ui.ForceLogoutReceiver;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import app.account.ActionCallback;

import app.auth3.AuthContract;

import app.builder.RequestBuilderProvider;

import contract.LoginCondition;

import app.documents.DocumentNotifier;

import availability.NetworkAvailability;

import app.screen.ScreenController;

import app.webview.ConsentListener;

import settings.keys.PathProvider;

import task.runner.SafeTaskRunner;

public abstract class LoginActivityInjector {
    public static void injectLoginViewConfig(LoginActivity instance, ConsentListener config) {
        instance.loginViewConfig = config;
    }

    public static void injectCredentialStore(LoginActivity instance, DocumentNotifier store) {
        instance.credentialStore = store;
    }

    /**
     * The activity invokes resumeCondition on every onStart, so a null here fails at start.
     */
    public static void injectResumeCondition(LoginActivity instance, LoginCondition invoke) {
        instance.resumeCondition = invoke;
    }

    public static void injectInitializer(LoginActivity instance, ForceLogoutReceiver initializer) {
        instance.initializer = initializer;
    }

    public static void injectLoginDelegate(LoginActivity instance, AuthContract delegate) {
        instance.loginDelegate = delegate;
    }

    public static void injectMessageDisplay(LoginActivity instance, RequestBuilderProvider builder) {
        instance.messageDisplay = builder;
    }

    /**
     * The checker is read each time the web view listener's onResume picks which error message to
     * show.
     */
    public static void injectConnectivityChecker(LoginActivity instance, NetworkAvailability checker) {
        instance.connectivityChecker = checker;
    }

    /**
     * The provider's current user folder path is read only when an INTENT target is routed.
     */
    public static void injectUserIdProvider(LoginActivity instance, PathProvider resolver) {
        instance.userIdProvider = resolver;
    }

    public static void injectPreferenceSettings(LoginActivity instance, PreferenceSettingsManager settings) {
        instance.preferenceSettings = settings;
    }

    public static void injectAnalyticsTracker(LoginActivity instance, ScreenController tracker) {
        instance.analyticsTracker = tracker;
    }

    public static void injectSessionHandler(LoginActivity instance, ActionCallback handler) {
        instance.sessionHandler = handler;
    }

    public static void injectSslErrorDialogFactory(LoginActivity instance, SafeTaskRunner factory) {
        instance.sslErrorDialogFactory = factory;
    }
}
