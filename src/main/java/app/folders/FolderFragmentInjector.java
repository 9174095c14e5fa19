/*
 * Static setters that each assign one collaborator to a package-visible field of
 * FolderSelectionFragment. There is one method per field, and no checks are made, so a null
 * argument leaves that field null. The fragment reads these fields from onCreate onward.
 */
package app.folders;

import adapter.ItemAdapter;

import app.analytics6.CameraUploadTracker;
import app.analytics6.SyncSettingsTracker;
import app.files.sync.FileSyncFilter;
import app.files.sync.FolderListPresenter;
import app.files.sync.FolderListViewModel;
import app.folder.FolderPickCoordinator;
import app.list.ListLoader;

public abstract class FolderFragmentInjector {


    public static void injectAdapter(FolderSelectionFragment _instance, ItemAdapter adapter) {
        _instance.adapter = adapter;
    }

    public static void injectRefresher(FolderSelectionFragment _instance, FolderListPresenter refresher) {
        _instance.refresher = refresher;
    }

    public static void injectEventSource(FolderSelectionFragment _instance, CameraUploadTracker eventSource) {
        _instance.eventSource = eventSource;
    }

    public static void injectToggleHandler(FolderSelectionFragment _instance, SyncSettingsTracker toggleHandler) {
        _instance.toggleHandler = toggleHandler;
    }

    public static void injectCleanup(FolderSelectionFragment _instance, ListLoader cleanup) {
        _instance.cleanup = cleanup;
    }

    /**
     * dataSource has to be assigned before the fragment's initViewModel runs. That method hands it
     * to FolderViewModel.setup, and FolderViewModel.getItems later calls it.
     */
    public static void injectDataSource(FolderSelectionFragment _instance, FolderListViewModel dataSource) {
        _instance.dataSource = dataSource;
    }

    public static void injectDialogLauncher(FolderSelectionFragment _instance, FolderPickCoordinator dialogLauncher) {
        _instance.dialogLauncher = dialogLauncher;
    }

    public static void injectObserver(FolderSelectionFragment _instance, FileSyncFilter observer) {
        _instance.observer = observer;
    }
}
