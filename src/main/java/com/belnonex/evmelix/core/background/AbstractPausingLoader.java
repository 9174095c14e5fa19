/*
 * Keeps a loader status that pause and cancel overwrite; the field starts null, not NONE, until
 * one of them runs.
 */
package com.belnonex.evmelix.core.background;

public abstract class AbstractPausingLoader {

    protected LoaderStatus status;

    public void pause() {
        this.status = LoaderStatus.PAUSED;
    }

    public void cancel() {
        this.status = LoaderStatus.CANCELED;
    }

    public enum LoaderStatus {
        NONE,
        CANCELED,
        PAUSED
    }

}
