package startup;

/**
 * Work the main screen starts once, when it is created.
 */
public interface StartupTask {
    void start();
}
