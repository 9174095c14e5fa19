/*
 * Wraps a SharedPreferences editor so that every value passes through the cipher before it reaches
 * the underlying editor. Numbers and booleans are turned into text with String.valueOf, encrypted,
 * and written with putString, so each stored entry of a single value is an encrypted string
 * whatever its original type. String sets are stored element by element as encrypted strings.
 * Clear, remove, apply and commit go straight to the delegate, and each setter returns this
 * wrapper, so chained calls keep encrypting.
 */
package com.belnonex.evmelix.oauth.settings;

import crypto.cipher.CipherWrapper;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import java.util.HashSet;
import java.util.Set;

class EncryptedEditor implements SharedPreferences.Editor {
    private final Editor delegate;
    private final CipherWrapper cipher;

    public EncryptedEditor(Editor delegate, CipherWrapper cipher) {
        this.delegate = delegate;
        this.cipher = cipher;
    }

    @Override
    public void apply() {
        delegate.apply();
    }

    @Override
    public Editor clear() {
        delegate.clear();
        return this;
    }

    @Override
    public boolean commit() {
        return delegate.commit();
    }

    @Override
    public Editor putBoolean(String key, boolean value) {
        // The value is turned into text before encryption, for example true becomes "true" and
        // 3.5f becomes "3.5", so readers must decrypt with getString and parse the text back.
        String encryptedValue = cipher.encrypt(String.valueOf(value));
        delegate.putString(key, encryptedValue);

        return this;
    }

    @Override
    public Editor putFloat(String key, float value) {
        String encryptedValue = cipher.encrypt(String.valueOf(value));
        delegate.putString(key, encryptedValue);
        return this;
    }

    @Override
    public Editor putInt(String key, int value) {
        String encryptedValue = cipher.encrypt(String.valueOf(value));
        delegate.putString(key, encryptedValue);
        return this;
    }

    @Override
    public Editor putLong(String key, long value) {
        String encryptedValue = cipher.encrypt(String.valueOf(value));
        delegate.putString(key, encryptedValue);
        return this;
    }

    @Override
    public Editor putString(String key, String value) {
        String encryptedValue = cipher.encrypt(value);
        delegate.putString(key, encryptedValue);
        return this;
    }

    @Override
    public Editor putStringSet(String key, Set<String> values) {
        // A null set removes the key instead of storing an empty or null entry.
        if (values == null) {
            delegate.remove(key);
            return this;
        }
        // The encrypted elements go into a new set, so the caller's set is left unchanged.
        Set<String> encryptedSet = new HashSet<>();
        for (String value : values) {
            encryptedSet.add(cipher.encrypt(value));
        }
        delegate.putStringSet(key, encryptedSet);
        return this;
    }

    @Override
    public Editor remove(String key) {
        delegate.remove(key);
        return this;
    }
}
