/*
 * A migration step whose stages come from observe; isCompleted decides whether MigrationManager
 * runs it.
 */
package telrador;

import io.reactivex.rxjava3.core.Observable;

public interface MigrationJob {
    boolean isCompleted();

    Observable observe();
}
