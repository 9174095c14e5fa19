/*
 * Static setters that each fill one of PinFragment's six package-private dependency fields.
 * onViewCreated reads pinLoader right after injection and builds the presenter from tracker,
 * pinStore, settingsManager and pinValidator, so these must be set before then. dialogs is read
 * when the incorrect-PIN dialog is shown.
 */
package app.pin;

import app.analytics6.BackupTracker;
import com.belnonex.evmelix.core.biometric.BiometricSDK;
import app.builder.RequestBuilderProvider;
import app.lifecycle3.LifecycleCallbacks;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import crypto.cipher.CipherWrapper;

public abstract class PinFragmentInjector {

	public static void injectTracker(PinFragment instance, BiometricSDK tracker) {
		instance.tracker = tracker;
	}

	public static void injectPinLoader(PinFragment instance, BackupTracker pinLoader) {
		instance.pinLoader = pinLoader;
	}

	public static void injectDialogs(PinFragment instance, RequestBuilderProvider dialogs) {
		instance.dialogs = dialogs;
	}

	public static void injectSettingsManager(PinFragment instance, PreferenceSettingsManager settingsManager) {
		instance.settingsManager = settingsManager;
	}

	public static void injectPinStore(PinFragment instance, CipherWrapper pinStore) {
		instance.pinStore = pinStore;
	}

	public static void injectPinValidator(PinFragment instance, LifecycleCallbacks pinValidator) {
		instance.pinValidator = pinValidator;
	}
}
