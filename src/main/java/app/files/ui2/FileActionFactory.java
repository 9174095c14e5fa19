/*
 * Builds the action menu model for a file selection by choosing one of MenuModel's factory methods
 * from the selection size and from the first file's folder and encryption flags. The dependency
 * fields are package-private and are filled by the app component during construction, so
 * createAction depends on that injection having run first.
 */
package app.files.ui2;

import app.crypto.EncryptionManager;
import app.crypto.FileProcessingManager;
import app.di2.AppComponent;
import app.encrypt.filter.EncryptedHiddenCacheFilter;
import menu.MenuModel;
import app.model.FileInfo2;
import app.remote.api.RemoteFileService;
import app.screen.deps.ScreenDependencies;
import app.tasks.ContainsItemFilter;
import ui.callbacks.ExtendedListener;

import android.content.Context;

import java.util.List;

public class FileActionFactory {
    ContainsItemFilter settings;

    EncryptionManager resources;

    ExtendedListener errorHandler;

    RemoteFileService preferences;

    FileProcessingManager config;

    /**
     * The component's inject call fills the fields below, and createAction then reads them without
     * null checks.
     */
    public FileActionFactory(Context context) {
        AppComponent.from(context).inject(this);
    }

    /**
     * An empty list gets the default menu. A single folder gets the extended menu with a new
     * hidden-cache filter, a single encrypted file gets the folder-item menu, and any other single
     * file gets the plain file menu. For two or more files only the folder count is passed on:
     * three files including one folder give folderCount 1.
     */
    public ScreenDependencies createAction(List<FileInfo2> files, int count, boolean showEncrypted) {
        if (files.size() == 1) {
            FileInfo2 fileInfo = files.get(0);
            if (fileInfo.isFolder()) {
                return MenuModel.createExtendedFileMenu(fileInfo, count, showEncrypted, settings, resources, errorHandler, new EncryptedHiddenCacheFilter());
            } else {
                if (fileInfo.isEncrypted()) {
                    return MenuModel.createFolderItemMenu(fileInfo, count, preferences, showEncrypted, settings);
                } else {
                    return MenuModel.createFileMenu(fileInfo, count, preferences, showEncrypted, settings);
                }
            }
        } else if (files.size() > 1) {
            int folderCount = 0;
            for (FileInfo2 file : files) {
                if (file.isFolder()) {
                    folderCount++;
                }
            }

            return MenuModel.createItemMenu(files, folderCount, count, preferences, showEncrypted, settings, resources, errorHandler);
        } else {
            return MenuModel.createDefault();
        }
    }
}
