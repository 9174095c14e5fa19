package app.di4;

import app.view.ResultView;
import com.belnonex.evmelix.encryption.presentation.EncryptionInfoPresenter;

/**
 * Static-only provider binding the encryption info presenter to a result view.
 */
public abstract class EncryptionFactory implements Ap.e_2 {
    public static ResultView provideInstance(ModuleBindings moduleBindings, EncryptionInfoPresenter encryptionInfoPresenter) {
        return (ResultView) Ap.h_2.d(moduleBindings.bindEncryptionPresenter(encryptionInfoPresenter));
    }
}
