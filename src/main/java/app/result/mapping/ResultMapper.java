/*
 * Maps a TimedItem to an EventLogger.
 */
package app.result.mapping;

import app.logging.EventLogger;
import app.upload.jobs.TimedItem;

public interface ResultMapper {
    EventLogger map(TimedItem timedItem);
}
