package back;

/**
 * Stands in for a screen without back handling: the back press is never consumed.
 */
public enum NoOpBackHandler implements BackHandler {
    INSTANCE;

    @Override
    public boolean handleBack() {
        return false;
    }
}
