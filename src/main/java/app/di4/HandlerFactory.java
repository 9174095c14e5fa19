/*
 * Static-only binding that routes a ContentPresenter through ModuleBindings.bindPresenterContract
 * and returns the null-checked result as an EncryptionPresenterContract.
 */
package app.di4;

import app.encryption.ContentPresenter;
import app.encryption.EncryptionPresenterContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class HandlerFactory implements Factory {
    public static EncryptionPresenterContract provideInstance(ModuleBindings moduleBindings, ContentPresenter contentPresenter) {
        return (EncryptionPresenterContract) Preconditions.checkNotNullFromProvides(moduleBindings.bindPresenterContract(contentPresenter));
    }
}
