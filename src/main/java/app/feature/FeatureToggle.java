package app.feature;

/**
 * Feature switch with an enabled flag and a lock flag.
 */
public interface FeatureToggle {

    /**
     * @return true if feature toggle is enabled.
     */
    boolean isEnabled();

    /**
     * @return true if toggle is locked.
     */
    boolean isLocked();
}
