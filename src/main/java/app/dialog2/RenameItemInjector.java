/*
 * Static setters that each write one package-private dependency field of a RenameItemPresenter.
 * The name formatter, dialog factory and main schedulers are read inside the presenter's
 * constructor, so they must be set before it derives its names and builds its dialog.
 */
package app.dialog2;

import app.builder.RequestBuilderProvider;
import app.fonts.FontProvider;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import files.FileItemFormatter;
import task.runner.SafeTaskRunner;
import ui.callback.SelectionCallback;

/**
 * A Dependency Injector for Presenters.
 */
public abstract class RenameItemInjector {

    public static void injectNotifier(RenameItemPresenter presenter, RequestBuilderProvider notifier) {
        presenter.notifier = notifier;
    }

    public static void injectDialogFactory(RenameItemPresenter presenter, SafeTaskRunner dialogFactory) {
        presenter.dialogFactory = dialogFactory;
    }

    public static void injectNameFormatter(RenameItemPresenter presenter, FileItemFormatter formatter) {
        presenter.nameFormatter = formatter;
    }

    public static void injectEventBus(RenameItemPresenter presenter, SelectionCallback eventBus) {
        presenter.eventBus = eventBus;
    }

    public static void injectPreferences(RenameItemPresenter presenter, PreferenceSettingsManager preferences) {
        // Its extension-visibility flag decides whether a typed name gets the hidden extension
        // appended.
        presenter.preferences = preferences;
    }

    public static void injectMainSchedulers(RenameItemPresenter presenter, FontProvider mainSchedulers) {
        presenter.mainSchedulers = mainSchedulers;
    }
}
