/*
 * Single hook that fills MigrationReceiver's @Inject members from the application graph.
 */
package com.belnonex.evmelix.dependency_injection.components;

import com.belnonex.evmelix.migration.model.MigrationReceiver;

public interface MigrationComponent {
    void inject(MigrationReceiver migrationReceiver);
}
