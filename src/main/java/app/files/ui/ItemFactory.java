/*
 * Contract for building the BackgroundJob that uploads one file to a remote path.
 */
package app.files.ui;

import app.result.Result;

import app.access.BackgroundJob;
import app.injection.UploadFileData;
import app.logging.EventLogger;

public interface ItemFactory {

    BackgroundJob create(UploadFileData uploadFileData, String remotePath, Result uploadFileDestination, EventLogger eventLogger);
}
