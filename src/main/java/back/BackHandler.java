package back;

/**
 * A screen that may consume a back press before the activity handles it.
 */
public interface BackHandler {
    /** Returns true when the back press was consumed. */
    boolean handleBack();
}
