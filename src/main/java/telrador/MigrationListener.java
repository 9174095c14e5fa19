/*
 * Callbacks per job: onProgress when a Completed stage arrives, onError when the job fails.
 */
package telrador;

public interface MigrationListener {
    void onProgress(MigrationJob job);

    void onError(MigrationJob job, Throwable throwable);
}
