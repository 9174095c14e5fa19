/*
 * Dagger factory that builds a SecureSettingsStore from a Context and a CipherWrapper. The
 * constructor takes the context provider first and the cipher provider second.
 */
package app.login;

import dagger.internal.Factory;

import android.content.Context;

import crypto.cipher.CipherWrapper;

public final class ServiceFactory implements Factory {
    private final javax.inject.Provider secureEncryptorProvider;
    private final javax.inject.Provider contextProvider;

    public ServiceFactory(javax.inject.Provider contextProvider, javax.inject.Provider secureEncryptorProvider) {
        this.contextProvider = contextProvider;
        this.secureEncryptorProvider = secureEncryptorProvider;
    }

    public static ServiceFactory create(javax.inject.Provider contextProvider, javax.inject.Provider secureEncryptorProvider) {
        return new ServiceFactory(contextProvider, secureEncryptorProvider);
    }

    public static SecureSettingsStore newInstance(Context context, CipherWrapper cipherWrapper) {
        return new SecureSettingsStore(context, cipherWrapper);
    }

    @Override
    public SecureSettingsStore get() {
        // Queries both providers and creates a new store on every call.
        return newInstance((Context) this.contextProvider.get(), (CipherWrapper) this.secureEncryptorProvider.get());
    }
}
