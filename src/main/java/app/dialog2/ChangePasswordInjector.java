/*
 * Static setters that fill the package-private dependency fields of a ChangePasswordPresenter,
 * each call overwriting one field. dialogFactory and schedulers are read while the presenter
 * builds its dialog, so they must be set before that.
 */
package app.dialog2;

import app.fonts.FontProvider;
import task.runner.SafeTaskRunner;
import ui.callback.SelectionCallback;

/**
 * A Dependency Injector for Presenters.
 */
public abstract class ChangePasswordInjector {

    public static void injectDialogFactory(ChangePasswordPresenter presenter,
                                    SafeTaskRunner dialogFactory) {
        presenter.dialogFactory = dialogFactory;
    }

    public static void injectSchedulers(ChangePasswordPresenter presenter, FontProvider schedulers) {
        presenter.schedulers = schedulers;
    }

    public static void injectEventBus(ChangePasswordPresenter presenter, SelectionCallback eventBus) {
        presenter.eventBus = eventBus;
    }
}
