package com.belnonex.evmelix.migration.model;

/**
 * The rewritten generation's migration manager (telrador.MigrationManager) shows and reports these
 * stages under its own names: the summary is its text, an error stage its failed stage, a success
 * stage its completed one.
 */
public interface MigrationStage extends telrador.MigrationStage {

    String getTitle();

    String getSummary();

    @Override
    default String getText() {
        return getSummary();
    }

    interface ErrorStage extends MigrationStage, telrador.MigrationStage.Failed {
        /**
         * Passed as the error to listeners and logged.
         */
        Throwable getThrowable();

        @Override
        default Throwable getError() {
            return getThrowable();
        }
    }

    /**
     * Marks the stage after which the current command counts as finished.
     */
    interface SuccessStage extends MigrationStage, telrador.MigrationStage.Completed {

    }
}
