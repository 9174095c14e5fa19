package app.di4;

import app.encryption.ContentPresenter;
import app.encryption.EncryptionPresenterContract;

/**
 * Static-only provider binding the presenter contract to the content presenter.
 */
public abstract class HandlerFactory implements Ap.e_2 {
    public static EncryptionPresenterContract provideInstance(ModuleBindings moduleBindings, ContentPresenter contentPresenter) {
        return (EncryptionPresenterContract) Ap.h_2.d(moduleBindings.bindPresenterContract(contentPresenter));
    }
}
