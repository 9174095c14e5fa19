/*
 * Contract for queueing migration jobs, registering listeners, and starting or cancelling the run.
 */
package telrador;

public interface MigrationController {
    void cancel();

    void addJobs(MigrationJob... jobs);

    void addListener(MigrationListener listener);

    void start();
}
