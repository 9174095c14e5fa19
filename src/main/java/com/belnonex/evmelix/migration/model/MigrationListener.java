/*
 * Callback that receives each command's outcome from the migration model, either success or an
 * error.
 */
package com.belnonex.evmelix.migration.model;

public interface MigrationListener {

    void onFinished(MigrationCommand command);

    void onError(MigrationCommand command, Throwable throwable);

}
