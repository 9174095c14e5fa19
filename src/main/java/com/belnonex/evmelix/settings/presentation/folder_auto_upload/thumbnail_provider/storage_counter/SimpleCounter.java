/*
 * Mutable file count plus a flag for whether counting has ended. Both constructors start
 * unfinished, and only finishCounting sets the flag, which nothing here clears.
 */
package com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail_provider.storage_counter;

public class SimpleCounter {
    private long count;
    private boolean isFinished;

    public SimpleCounter() {
        this.count = 0L;
        this.isFinished = false;
    }

    public SimpleCounter(long count) {
        this.count = count;
        this.isFinished = false;
    }

    public void increment() {
        this.count++;
    }

    public long getCounted() {
        return this.count;
    }

    public void finishCounting() {
        this.isFinished = true;
    }

    public boolean isFinished() {
        return this.isFinished;
    }
}
