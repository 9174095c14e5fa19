/*
 * Static-only binding that passes an EncryptionStateStore to ModuleBindings.bindEncryptionView and
 * returns the null-checked result as an EncryptionViewContract.
 */
package app.di4;

import app.encryption.EncryptionStateStore;
import app.encryption.EncryptionViewContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ManagerFactory implements Factory {
    public static EncryptionViewContract provideInstance(ModuleBindings moduleBindings, EncryptionStateStore encryptionStateStore) {
        return (EncryptionViewContract) Preconditions.checkNotNullFromProvides(moduleBindings.bindEncryptionView(encryptionStateStore));
    }
}
