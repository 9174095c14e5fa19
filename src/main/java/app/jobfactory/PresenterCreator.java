/*
 * Contract for building a BackgroundJob from a single TimedItem.
 */
package app.jobfactory;

import app.access.BackgroundJob;
import app.upload.jobs.TimedItem;

public interface PresenterCreator {
    BackgroundJob create(final TimedItem item);
}
