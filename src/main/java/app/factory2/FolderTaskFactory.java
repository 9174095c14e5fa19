/*
 * Builds a BackgroundJob from a local folder, remote path, fetch result, event logger and
 * visibility.
 */
package app.factory2;

import app.access.BackgroundJob;
import app.access.Visibility;

import app.logging.EventLogger;

import app.result.Result;

import java.io.File;

public interface FolderTaskFactory {
    BackgroundJob create(File localFolder, String remotePath, Result fetchResult, EventLogger eventLogger, Visibility visibility);
}
