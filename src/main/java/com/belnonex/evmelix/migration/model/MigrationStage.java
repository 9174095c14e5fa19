package com.belnonex.evmelix.migration.model;

public interface MigrationStage {

    String getTitle();

    String getSummary();

    interface ErrorStage extends MigrationStage {
        /**
         * Passed as the error to listeners and logged.
         */
        Throwable getThrowable();
    }

    /**
     * Marks the stage after which the current command counts as finished.
     */
    interface SuccessStage extends MigrationStage {

    }
}
