/*
 * Reads preferences written through EncryptedEditor. Each typed getter fetches the delegate's
 * stored string, decrypts it and parses it back to the requested type. It falls back to the
 * caller's default when the key is absent or when decrypting or parsing throws. edit() hands out
 * an EncryptedEditor built on the same cipher, so writes and reads share one cipher. Change events
 * from the delegate are relayed to listeners registered on this wrapper, with the wrapper itself
 * passed as the source. getAll returns a new, empty map.
 */
package com.belnonex.evmelix.oauth.settings;

import app.log.Log2;
import crypto.cipher.CipherWrapper;

import android.content.SharedPreferences;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * SharedPreferences wrapper that stores every value as an encrypted string in the delegate.
 */
public class SecureSharedPreferences implements SharedPreferences {
    private final SharedPreferences delegate;
    /**
     * Holds OnSharedPreferenceChangeListener objects strongly, in registration order; registration
     * skips duplicates.
     */
    private final List listeners;
    private final CipherWrapper cipher;
    /**
     * The delegate receives this lambda as its listener. Android's SharedPreferences keeps only a
     * weak reference to its listeners, so keeping the lambda in a field stops it from being
     * collected while the wrapper is alive.
     */
    @Keep
    private final OnSharedPreferenceChangeListener onSharedPreferenceChangeListener = (sharedPreferences, key) ->
            handlePreferenceChanged(sharedPreferences, key);

    public SecureSharedPreferences(SharedPreferences delegate, CipherWrapper cipher) {
        this.delegate = delegate;
        listeners = new ArrayList();
        this.cipher = cipher;
        // Registration happens in the constructor, so delegate changes are relayed from the moment
        // the wrapper exists.
        delegate.registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
    }

    private void handlePreferenceChanged(SharedPreferences sharedPreferences, String key) {
        notifyListeners(key);
    }

    private void notifyListeners(String key) {
        // Listeners receive this wrapper rather than the delegate, so any value they read back is
        // decrypted.
        for (Object listener : listeners) {
            ((OnSharedPreferenceChangeListener) listener).onSharedPreferenceChanged(this, key);
        }
    }


    @Override
    public boolean contains(String key) {
        // Checks only the raw key, so it returns true even for an entry that would fail to
        // decrypt.
        return delegate.contains(key);
    }

    @Override
    public Editor edit() {
        return new EncryptedEditor(delegate.edit(), cipher);
    }

    @Override
    public Map getAll() {
        return new HashMap();
    }

    @Override
    public boolean getBoolean(String key, boolean defVal) {
        try {
            // Each value is stored as a string by EncryptedEditor, so it is read with getString. A
            // null result means the key is absent.
            String encryptedValue = delegate.getString(key, null);
            if (encryptedValue == null) {
                return defVal;
            }
            String decryptedValue = cipher.decrypt(encryptedValue);
            // Boolean.valueOf returns false for any text other than "true" (ignoring case), so a
            // wrong value gives false rather than an exception.
            return Boolean.valueOf(decryptedValue);
        } catch (Exception e) {
            Log2.errorWithException(getClass().getSimpleName(), e);
            return defVal;
        }
    }

    @Override
    public float getFloat(String key, float defVal) {
        try {
            String encryptedValue = delegate.getString(key, null);
            if (encryptedValue == null) {
                return defVal;
            }
            String decryptedValue = cipher.decrypt(encryptedValue);
            // For example "3.5" parses to 3.5f, while "abc" throws NumberFormatException and the
            // default is returned.
            return Float.valueOf(decryptedValue);
        } catch (Exception e) {
            Log2.errorWithException(getClass().getSimpleName(), e);
            return defVal;
        }
    }

    @Override
    public int getInt(String key, int defVal) {
        try {
            String encryptedValue = delegate.getString(key, null);
            if (encryptedValue == null) {
                return defVal;
            }
            String decryptedValue = cipher.decrypt(encryptedValue);
            // Text outside the int range, such as "2147483648", throws NumberFormatException and
            // the default is returned.
            return Integer.valueOf(decryptedValue);
        } catch (Exception e) {
            Log2.errorWithException(getClass().getSimpleName(), e);
            return defVal;
        }
    }

    @Override
    public long getLong(String key, long defVal) {
        try {
            String encryptedValue = delegate.getString(key, null);
            if (encryptedValue == null) {
                return defVal;
            }
            String decryptedValue = cipher.decrypt(encryptedValue);
            return Long.valueOf(decryptedValue);
        } catch (Exception e) {
            Log2.errorWithException(getClass().getSimpleName(), e);
            return defVal;
        }
    }

    @Override
    public String getString(String key, String defVal) {
        try {
            String encryptedValue = delegate.getString(key, null);
            if (encryptedValue == null) {
                return defVal;
            }
            String decryptedValue = cipher.decrypt(encryptedValue);
            return decryptedValue;
        } catch (Exception e) {
            Log2.errorWithException(getClass().getSimpleName(), e);
            return defVal;
        }
    }

    @Override
    public Set<String> getStringSet(String key, Set<String> defVal) {
        // The decrypted values go into a new set. If any one element fails to decrypt, the whole
        // set is discarded and the default is returned.
        Set<String> encryptedSet = delegate.getStringSet(key, null);
        if (encryptedSet != null) {
            try {
                Set<String> decryptedSet = new HashSet<>();
                for (String encryptedValue : encryptedSet) {
                    decryptedSet.add(cipher.decrypt(encryptedValue));
                }
                return decryptedSet;
            } catch (Exception e) {
                Log2.errorWithException(getClass().getSimpleName(), e);
                return defVal;
            }
        }
        return defVal;
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        // Duplicates are ignored, so each listener is called once per change.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        listeners.remove(listener);
    }
}
