/*
 * Static setters that write each of three collaborators straight into a package-private field of
 * EncryptionInfoView; they do no null or type checks and overwrite any value already there.
 */
package com.belnonex.evmelix.encryption.presentation;

import app.crypto.EncryptionManager;
import com.belnonex.evmelix.core.manager.FileProcessingManager;
import ui.callback.SelectionCallback;

public abstract class EncryptionInfoInjector {

    public static void injectStateProvider(EncryptionInfoView target, EncryptionManager object) {
        target.stateProvider = object;
    }

    public static void injectTracker(EncryptionInfoView target, SelectionCallback object) {
        target.tracker = object;
    }

    public static void injectIntentResolver(EncryptionInfoView target, FileProcessingManager object) {
        target.intentResolver = object;
    }
}
