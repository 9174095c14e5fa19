package app.backup3

import app.backup7.BackupController
import io.reactivex.rxjava3.core.Single

/**
 * Maps each controller state to a restore route; non-restore states give an error.
 */
internal fun BackupController.flatMapState(): Single<ActionRoute> =
    state
        .x()
        .u(StateFlatMapper)
