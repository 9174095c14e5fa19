/*
 * Static setters that each store one dependency into the matching package-private field of a
 * QRScannerActivity, with no checks, so a null argument is stored as is.
 */
package com.belnonex.evmelix.encryption.qr_scanner;

import app.builder.RequestBuilderProvider;
import app.fonts.FontProvider;
import app.keys.KeyHolder;
import app.log.Logger2;
import task.runner.SafeTaskRunner;
import ui.callback.SelectionCallback;

/**
 * Has only static members and is abstract, so it is not instantiated; each call must happen before
 * the activity reads that field.
 */
public abstract class QRScannerInjector {
    public static void injectKeyRepository(QRScannerActivity target, FontProvider keyRepository) {
        target.keyRepository = keyRepository;
    }

    public static void injectKeyProvider(QRScannerActivity target, KeyHolder keyProvider) {
        target.keyProvider = keyProvider;
    }

    public static void injectAnalytics(QRScannerActivity target, SelectionCallback analytics) {
        target.analytics = analytics;
    }

    public static void injectErrorReporter(QRScannerActivity target, Logger2 errorReporter) {
        target.errorReporter = errorReporter;
    }

    public static void injectDialogHelper(QRScannerActivity target, RequestBuilderProvider dialogHelper) {
        target.dialogHelper = dialogHelper;
    }

    public static void injectKeyManager(QRScannerActivity target, SafeTaskRunner keyManager) {
        target.keyManager = keyManager;
    }
}
