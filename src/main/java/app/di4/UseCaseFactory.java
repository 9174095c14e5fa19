package app.di4;

import app.toolbar.presenter.FileListSourceFactory;
import app.toolbar.presenter.ToolbarPresenterFactory;
import inject.Factory;
import inject.ProvisionChecks;

/**
 * Abstract and never instantiated. Only the static provide method is used, with the module and
 * source passed in directly.
 */
public abstract class UseCaseFactory implements Factory {
    public static ToolbarPresenterFactory provideUseCase(SettingsModule instance,
                                                         FileListSourceFactory provider) {
        // A null from the module fails at this point.
        return (ToolbarPresenterFactory) ProvisionChecks.checkNotNull(instance.provideToolbarPresenterFactory(provider));
    }
}
