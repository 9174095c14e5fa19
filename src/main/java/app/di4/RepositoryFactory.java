package app.di4;

import app.encryption2.EncryptionKeyComponent;
import app.encryption2.SettingsPresenter;

/**
 * Static-only provider binding the settings presenter to the key component.
 */
public abstract class RepositoryFactory implements Ap.e_2 {
    public static SettingsPresenter provideInstance(ModuleBindings moduleBindings, EncryptionKeyComponent encryptionKeyComponent) {
        return (SettingsPresenter) Ap.h_2.d(moduleBindings.bindSettingsPresenter(encryptionKeyComponent));
    }
}
