package app.login;

import Ap.e_2;

import android.content.Context;

import crypto.cipher.CipherWrapper;

/**
 * Builds a SecureSettingsStore from a context provider and a cipher provider.
 */
public final class ServiceFactory implements e_2 {
    private final Qr.a_2 clientProvider;
    private final Qr.a_2 contextProvider;

    /**
     * The first argument is the context provider and the second the cipher provider, matching
     * newInstance's parameter order.
     */
    public ServiceFactory(Qr.a_2 provider, Qr.a_2 provider2) {
        this.contextProvider = provider;
        this.clientProvider = provider2;
    }

    public static ServiceFactory create(Qr.a_2 provider, Qr.a_2 provider2) {
        return new ServiceFactory(provider, provider2);
    }

    public static SecureSettingsStore newInstance(Context context, CipherWrapper cipherWrapper) {
        return new SecureSettingsStore(context, cipherWrapper);
    }

    @Override
    public SecureSettingsStore get() {
        return newInstance((Context) this.contextProvider.get(), (CipherWrapper) this.clientProvider.get());
    }
}
