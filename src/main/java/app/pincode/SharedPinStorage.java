/*
 * Keeps the PIN itself as the PreferenceSettingsManager password, and the attempt counter in an
 * encrypting wrapper over a private SharedPreferences file. Every read or write of the counter
 * builds a fresh SecureSharedPreferences over the same preferences and CipherWrapper, so no
 * wrapper state carries over between calls.
 */
package app.pincode;

import android.content.Context;
import android.content.SharedPreferences;

import com.belnonex.evmelix.oauth.settings.SecureSharedPreferences;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import crypto.cipher.CipherWrapper;

public class SharedPinStorage implements PinStorage {
    private static final String PIN_CODE_PREFERENCE = "pincode_preference";
    private static final String CURRENT_PIN_ATTEMPTS_COUNT = "CURRENT_PIN_ATTEMPTS_COUNT";
    private static final int ATTEMPTS_STANDARD = 1;
    private final SharedPreferences preferences;
    private final CipherWrapper encryptor;
    private final PreferenceSettingsManager settingsManager;

    public SharedPinStorage(Context context, CipherWrapper encryptor,
                            PreferenceSettingsManager settingsManager) {
        preferences = context.getSharedPreferences(PIN_CODE_PREFERENCE, Context.MODE_PRIVATE);
        this.encryptor = encryptor;
        this.settingsManager = settingsManager;
    }

    // Wraps the plain preferences so that stored values are encrypted
    private SharedPreferences securePreferences() {
        return new SecureSharedPreferences(preferences, encryptor);
    }

    @Override
    public String getPinCode() {
        return settingsManager.getPassword();
    }

    @Override
    public void setPinCode(String pinCode) {
        settingsManager.setPassword(pinCode);
    }


    @Override
    public void setAttemptCount(int value) {
        securePreferences().edit().putInt(CURRENT_PIN_ATTEMPTS_COUNT, value).apply();
    }

    @Override
    public int getAttemptCount() {
        // With no stored count this returns 1, so a new or reset store reports one attempt rather
        // than zero.
        return securePreferences().getInt(CURRENT_PIN_ATTEMPTS_COUNT, ATTEMPTS_STANDARD);
    }

    @Override
    public void resetAttempts() {
        // Removes the counter and also clears the stored password; afterwards getAttemptCount
        // falls back to the default of 1.
        securePreferences().edit().remove(CURRENT_PIN_ATTEMPTS_COUNT).apply();
        settingsManager.clearPassword();
    }
}
