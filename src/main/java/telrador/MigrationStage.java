/*
 * Title and text for one migration notification; Failed adds the error, and Completed marks the
 * end.
 */
package telrador;

public interface MigrationStage {
    String getText();

    String getTitle();

    public interface Failed extends MigrationStage {
        Throwable getError();
    }

    public interface Completed extends MigrationStage {
    }
}
