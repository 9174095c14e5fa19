/*
 * Static-only binding: ModuleBindings.bindEncryptionPresenter turns an EncryptionInfoPresenter
 * into a ResultView, which is null-checked and cast before it is returned.
 */
package app.di4;

import app.view.ResultView;
import com.belnonex.evmelix.encryption.presentation.EncryptionInfoPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class EncryptionFactory implements Factory {
    public static ResultView provideInstance(ModuleBindings moduleBindings, EncryptionInfoPresenter encryptionInfoPresenter) {
        return (ResultView) Preconditions.checkNotNullFromProvides(moduleBindings.bindEncryptionPresenter(encryptionInfoPresenter));
    }
}
