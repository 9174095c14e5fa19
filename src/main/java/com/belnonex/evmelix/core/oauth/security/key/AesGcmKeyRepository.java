package com.belnonex.evmelix.core.oauth.security.key;

import android.content.Context;

import app.security.keys.EncryptionKeyMaterial;
import app.security.keys.KeyMaterialStore;

/**
 * The app's AES key and IV, made on first use and kept in the preferences.
 */
public class AesGcmKeyRepository {

    private final KeyMaterialStore store;

    public AesGcmKeyRepository(Context context) {
        this.store = new KeyMaterialStore(context);
    }

    public EncryptionKeyMaterial getKey() {
        return store.getOrCreateKeyMaterial();
    }
}
