/*
 * Builds upload jobs by delegating to the FileOperationFactory, using the Context given at
 * construction.
 */
package app.files.ui;

import android.content.Context;

import app.access.BackgroundJob;
import app.access.Visibility;
import app.download5.FileOperationFactory;
import app.injection.UploadFileData;
import app.logging.EventLogger;

import app.result.Result;

public class DefaultItemFactory implements ItemFactory {

    private final Context context;
    private final FileOperationFactory repository;


    public DefaultItemFactory(Context context, FileOperationFactory fileOperationRepository) {
        this.context = context;
        this.repository = fileOperationRepository;
    }


    @Override
    public BackgroundJob create(
            UploadFileData uploadFileData,
            String remotePath,
            Result uploadFileDestination,
            EventLogger eventLogger
    ) {
        // Always asks for an overwrite task. It takes the name and Uri from uploadFileData and
        // passes the caller's path, destination and logger through with Visibility.DEFAULT.
        return repository.newOverwriteTask(context, uploadFileData.getFileName(), uploadFileData.getFileUri(), remotePath, uploadFileDestination, eventLogger, Visibility.DEFAULT);
    }
}
