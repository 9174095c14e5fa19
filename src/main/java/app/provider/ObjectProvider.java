/*
 * Dagger factory that builds a FileKeyResolver around a FileKeyDecryptor. get takes a decryptor
 * from the injected provider on every call and wraps it in a new resolver. The static wrap does
 * the same for a decryptor the caller supplies.
 */
package app.provider;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.encryption.FileKeyDecryptor;

public final class ObjectProvider implements Factory<FileKeyResolver> {
    private final Provider<FileKeyDecryptor> decryptorProvider;

    public ObjectProvider(Provider<FileKeyDecryptor> decryptorProvider) {
        this.decryptorProvider = decryptorProvider;
    }

    public static ObjectProvider create(Provider<FileKeyDecryptor> decryptorProvider) {
        return new ObjectProvider(decryptorProvider);
    }

    public static FileKeyResolver wrap(FileKeyDecryptor decryptor) {
        return new FileKeyResolver(decryptor);
    }

    @Override
    public FileKeyResolver get() {
        return wrap(decryptorProvider.get());
    }
}
