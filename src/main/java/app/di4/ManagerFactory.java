package app.di4;

import app.encryption.EncryptionStateStore;
import app.encryption.EncryptionViewContract;

/**
 * Static-only provider binding the encryption view to its state store.
 */
public abstract class ManagerFactory implements Ap.e_2 {
    public static EncryptionViewContract provideInstance(ModuleBindings moduleBindings, EncryptionStateStore encryptionStateStore) {
        return (EncryptionViewContract) Ap.h_2.d(moduleBindings.bindEncryptionView(encryptionStateStore));
    }
}
