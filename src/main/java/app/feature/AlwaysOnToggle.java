/*
 * A FeatureToggle that is always enabled and never locked, shared through INSTANCE because the
 * constructor is private.
 */
package app.feature;

public class AlwaysOnToggle implements FeatureToggle {

    public static final FeatureToggle INSTANCE = new AlwaysOnToggle();

    private AlwaysOnToggle() {
        // private ctor to prevent direct instance creation
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean isLocked() {
        return false;
    }
}
