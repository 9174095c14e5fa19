package app.backup14;

/**
 * Start/stop hooks of a backup screen binding (BackupViewController).
 */
public interface Lifecycle {
    void start();

    void stop();
}
