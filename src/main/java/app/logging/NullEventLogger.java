/*
 * Offers one shared instance, made through the private constructor, whose three callbacks each
 * return at once, so a job's entry, start and error go unrecorded.
 */
package app.logging;

import app.access.Attributes;
import app.model.FileInfo2;

/**
 * EventLogger that ignores every event.
 */
public final class NullEventLogger implements EventLogger {

    public static final NullEventLogger INSTANCE = new NullEventLogger();

    private NullEventLogger() {
    }

    @Override
    public void logEntry(Attributes job, String localFilePath, FileInfo2 uploadedFile) {
    }

    @Override
    public void logStart(Attributes job) {
    }

    @Override
    public void logError(Attributes job, Throwable error) {
    }
}
