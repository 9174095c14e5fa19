package app.events8;

/**
 * Interface representing an action that can be executed.
 */
public interface Trigger {
    /**
     * Executes the action represented by this trigger.
     */
    void execute();
}
