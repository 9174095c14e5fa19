/*
 * Contract for one migration step: execute emits its progress stages, and canExecute decides
 * whether the step runs.
 */
package com.belnonex.evmelix.migration.model;

import io.reactivex.Observable;

public interface MigrationCommand {

    Observable<MigrationStage> execute();

    boolean canExecute();

}
