/*
 * Static-only binding: an EncryptionKeyComponent goes through ModuleBindings.bindSettingsPresenter
 * and comes back, null-checked and cast, as a SettingsPresenter.
 */
package app.di4;

import app.encryption2.EncryptionKeyComponent;
import app.encryption2.SettingsPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class RepositoryFactory implements Factory {
    public static SettingsPresenter provideInstance(ModuleBindings moduleBindings, EncryptionKeyComponent encryptionKeyComponent) {
        return (SettingsPresenter) Preconditions.checkNotNullFromProvides(moduleBindings.bindSettingsPresenter(encryptionKeyComponent));
    }
}
