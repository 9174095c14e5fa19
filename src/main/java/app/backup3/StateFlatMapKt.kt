package app.backup3

import app.backup7.BackupController
import qq.z_2

/**
 * Maps each controller state to a restore route; non-restore states give an error.
 */
internal fun BackupController.flatMapState(): z_2<ActionRoute> =
    state
        .x()
        .u(StateFlatMapper)
