/*
 * Keeps one key and iv pair in the default SharedPreferences as Base64 strings, under two
 * preference names read from string resources. getOrCreateKeyMaterial returns the stored pair when
 * both entries exist and decode. Otherwise it generates a new pair with SecureKeyGenerator and
 * saves it, replacing any earlier entries.
 */
package app.security.keys;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import androidx.preference.PreferenceManager;

import app.log.Log2;

import com.belnonex.evmelix.R;

public class KeyMaterialStore {
    private final Context context;
    private final SharedPreferences preferences;

    public KeyMaterialStore(Context context) {
        this.context = context;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    private String readKey() {
        return this.preferences.getString(resourceString(R.string.settings_key_key), "");
    }

    private String readIv() {
        return this.preferences.getString(resourceString(R.string.settings_key_iv), "");
    }

    private String resourceString(int resId) {
        return this.context.getString(resId);
    }

    private boolean hasKey() {
        return this.preferences.contains(resourceString(R.string.settings_key_key));
    }

    private boolean hasIv() {
        return this.preferences.contains(resourceString(R.string.settings_key_iv));
    }

    private boolean hasKeyMaterial() {
        return hasIv() && hasKey();
    }

    /**
     * The key bytes go under the iv preference and the iv bytes under the key preference.
     * getOrCreateKeyMaterial reads them back in the same crossed order, so a round trip returns
     * the same pair and the two methods must change together.
     */
    private void saveKeyMaterial(EncryptionKeyMaterial keyMaterial) {
        saveIv(Base64.encodeToString(keyMaterial.key, 0));
        saveKey(Base64.encodeToString(keyMaterial.iv, 0));
    }

    private void saveKey(String key) {
        this.preferences.edit().putString(resourceString(R.string.settings_key_key), key).apply();
    }

    private void saveIv(String iv) {
        this.preferences.edit().putString(resourceString(R.string.settings_key_iv), iv).apply();
    }

    public EncryptionKeyMaterial getOrCreateKeyMaterial() {
        if (hasKeyMaterial()) {
            try {
                return new EncryptionKeyMaterial(Base64.decode(readIv(), 0), Base64.decode(readKey(), 0));
            } catch (Exception e) {
                // A decode failure is logged and then falls through to generating and saving a new
                // pair.
                Log2.errorWithException(getClass().getSimpleName(), e);
            }
        }
        EncryptionKeyMaterial keyMaterial = new SecureKeyGenerator().generate();
        saveKeyMaterial(keyMaterial);
        return keyMaterial;
    }
}
