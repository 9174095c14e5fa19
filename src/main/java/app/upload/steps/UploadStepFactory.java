/*
 * Creates an UploadStep bound to a given TimedItem.
 */
package app.upload.steps;

import app.upload.jobs.TimedItem;

public interface UploadStepFactory {
    UploadStep create(TimedItem timedItem);
}
