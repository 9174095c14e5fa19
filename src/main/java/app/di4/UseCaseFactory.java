/*
 * Abstract, offering only the static provideUseCase, which passes a FileListSourceFactory to
 * SettingsModule.provideToolbarPresenterFactory and throws NullPointerException if that returns
 * null.
 */
package app.di4;

import app.toolbar.presenter.FileListSourceFactory;
import app.toolbar.presenter.ToolbarPresenterFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class UseCaseFactory implements Factory {
    public static ToolbarPresenterFactory provideUseCase(SettingsModule instance,
                                                         FileListSourceFactory provider) {
        return (ToolbarPresenterFactory) Preconditions.checkNotNull(instance.provideToolbarPresenterFactory(provider));
    }
}
