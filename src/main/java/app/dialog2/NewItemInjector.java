/*
 * Static setters that each write one package-private dependency field of a NewItemDialogPresenter,
 * overwriting any earlier value. The presenter's constructor reads none of these fields; they are
 * used once observe() runs and the dialog is built, so all must be set by then.
 */
package app.dialog2;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import app.builder.RequestBuilderProvider;
import app.crypto.EncryptionManager;
import app.filter4.Predicate;
import app.filter7.ConfigProvider;
import app.fonts.FontProvider;
import app.evrimex.move.ItemUploader;
import app.storage3.RemoteStorage;
import availability.EncryptionFeatureAvailability;
import settings.keys.PathProvider;
import task.runner.SafeTaskRunner;
import ui.callback.SelectionCallback;

/**
 * A Dependency Injector for Presenters.
 */
public abstract class NewItemInjector {

    public static void injectUploader(NewItemDialogPresenter presenter, ItemUploader uploader) {
        presenter.uploader = uploader;
    }

    public static void injectNotifier(NewItemDialogPresenter presenter, RequestBuilderProvider notifier) {
        presenter.notifier = notifier;
    }

    /**
     * Tested on the parent path to decide whether missing encryption support blocks the dialog
     * entirely.
     */
    public static void injectRootChecker(NewItemDialogPresenter presenter, ConfigProvider checker) {
        presenter.rootChecker = checker;
    }

    public static void injectSession(NewItemDialogPresenter presenter, PathProvider session) {
        presenter.session = session;
    }

    /**
     * A parent accepted by this predicate is not editable unless it is the session root.
     */
    public static void injectOfflineStore(NewItemDialogPresenter presenter, Predicate predicate) {
        presenter.offlineStore = predicate;
    }

    public static void injectEventBus(NewItemDialogPresenter presenter, SelectionCallback eventBus) {
        presenter.eventBus = eventBus;
    }

    /**
     * Its bold-italic typeface is read when the dialog is built.
     */
    public static void injectSchedulers(NewItemDialogPresenter presenter, FontProvider schedulers) {
        presenter.schedulers = schedulers;
    }

    public static void injectFileRepository(NewItemDialogPresenter presenter,
                                     RemoteStorage fileRepository) {
        presenter.fileRepository = fileRepository;
    }

    public static void injectDataSource(NewItemDialogPresenter presenter,
                                 EncryptionFeatureAvailability dataSource) {
        presenter.dataSource = dataSource;
    }

    /**
     * Its check for the "root" key gates the encryption checkbox.
     */
    public static void injectSettings(NewItemDialogPresenter presenter, EncryptionManager settings) {
        presenter.settings = settings;
    }

    public static void injectDialogFactory(NewItemDialogPresenter presenter,
                                    SafeTaskRunner dialogFactory) {
        presenter.dialogFactory = dialogFactory;
    }

    /**
     * Handed to the uploader with every upload.
     */
    public static void injectConflictResolver(NewItemDialogPresenter presenter,
                                       ApiClientWrapper conflictResolver) {
        presenter.conflictResolver = conflictResolver;
    }

}
