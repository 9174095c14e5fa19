package app.sdk.errors;

import app.backup7.BackupAction2;

/** Thrown when the SDK is already running. */
public final class SdkAlreadyRunningException extends Throwable {
    /**
     * Kept so a caller catching this can reach the instance that was passed in.
     */
    private final BackupAction2 runner;
    /** SDK already running exception constructor. */
    public SdkAlreadyRunningException(BackupAction2 sdk) {
        // Checked Throwable, not Exception, so catch (Exception e) does not catch it.
        super("SDK already running.");
        this.runner = sdk;
    }
    /** Returns the object passed to the constructor. */
    public final BackupAction2 getRunner() {
        return runner;
    }
}
