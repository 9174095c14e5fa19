package app.activity3;

/**
 * A one-shot effect a screen State carries (State.getValue); the activity handles it once.
 */
public interface Action2 {
}
