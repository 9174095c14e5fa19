package app.logging;

import app.access.Attributes;
import app.model.FileInfo2;

/**
 * Receives the outcome of an upload job: the entry created on the server, the end of the job and
 * its failure.
 */
public interface EventLogger {

    void logEntry(Attributes job, String localFilePath, FileInfo2 uploadedFile);

    void logStart(Attributes job);

    void logError(Attributes job, Throwable error);
}
