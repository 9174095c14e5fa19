/*
 * Keeps the PIN through the settings manager, and keeps the attempt count in a private preferences
 * file that is read and written through an encrypting wrapper. Every counter access builds a new
 * wrapper over the same plain file and encryptor. clearAll resets both stores.
 */
package com.belnonex.evmelix.password_protection.repository;

import android.content.Context;
import android.content.SharedPreferences;

import com.belnonex.evmelix.core.oauth.settings.SecureEncryptor;
import com.belnonex.evmelix.oauth.settings.SecureSharedPreferences;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

public class SettingsPinCodeRepository implements PinCodeRepository {
    private static final String PINCODE_PREFERENCE_NAME = "pincode_preference";
    private static final String CURRENT_PIN_ATTEMPTS_COUNT = "CURRENT_PIN_ATTEMPTS_COUNT";

    private final SharedPreferences plainPreferences;
    private final SecureEncryptor secureEncryptor;
    private final PreferenceSettingsManager preferenceSettingsManager;

    public SettingsPinCodeRepository(Context context,
                                    SecureEncryptor secureEncryptor,
                                    PreferenceSettingsManager preferenceSettingsManager) {
        // MODE_PRIVATE limits the file to this app. It is the file that the secure wrapper is
        // built over on every access.
        this.plainPreferences = context.getSharedPreferences(PINCODE_PREFERENCE_NAME, Context.MODE_PRIVATE);
        this.secureEncryptor = secureEncryptor;
        this.preferenceSettingsManager = preferenceSettingsManager;
    }

    @Override
    public String getPinCode() {
        return preferenceSettingsManager.getPassword();
    }

    @Override
    public void setPinCode(String pinCode) {
        preferenceSettingsManager.setPassword(pinCode);
    }

    @Override
    public void savePinCodeAttemptsCount(int count) {
        getEncryptedPreferences().edit()
                .putInt(CURRENT_PIN_ATTEMPTS_COUNT, count)
                .apply();
    }

    @Override
    public int getPinCodeAttemptsCount() {
        // With no stored count, 1 is returned. A fresh or cleared store therefore reports one
        // attempt, not zero.
        return getEncryptedPreferences().getInt(CURRENT_PIN_ATTEMPTS_COUNT, 1);
    }

    /**
     * A new wrapper is created on every call, pairing the shared plain file with the encryptor.
     */
    private SharedPreferences getEncryptedPreferences() {
        return new SecureSharedPreferences(plainPreferences, secureEncryptor);
    }

    @Override
    public void clearAll() {
        // Only the counter key is removed. After this call, getPinCodeAttemptsCount() returns its
        // default of 1 again.
        getEncryptedPreferences()
                .edit()
                .remove(CURRENT_PIN_ATTEMPTS_COUNT)
                .apply();
        preferenceSettingsManager.clearPassword();
    }
}
