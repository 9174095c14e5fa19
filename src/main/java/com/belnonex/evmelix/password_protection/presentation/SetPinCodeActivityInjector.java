/*
 * Static setters that each assign one of SetPinCodeActivity's package-private dependency fields
 * and do nothing else. The fields they set are read in the activity's onCreate (cipher and
 * settings manager, to build the PIN storage), in onResume (session tracker) and when a dialog is
 * shown (navigator). They are therefore null at those points unless set first.
 */
package com.belnonex.evmelix.password_protection.presentation;

import app.analytics6.BackupTracker;
import app.builder.RequestBuilderProvider;
import crypto.cipher.CipherWrapper;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

public abstract class SetPinCodeActivityInjector {

    public static void injectSessionTracker(SetPinCodeActivity instance,
                                            BackupTracker sessionTracker) {
        instance.sessionTracker = sessionTracker;
    }

    public static void injectNavigator(SetPinCodeActivity instance,
                                       RequestBuilderProvider navigator) {
        instance.navigator = navigator;
    }

    public static void injectSettingsManager(SetPinCodeActivity instance,
                                             PreferenceSettingsManager settingsManager) {
        instance.settingsManager = settingsManager;
    }

    public static void injectCipher(SetPinCodeActivity instance, CipherWrapper cipher) {
        instance.cipher = cipher;
    }
}
