/*
 * Reads just the controller's first state, or errors if none comes, and maps it through
 * StateFlatMapper.
 */
package app.backup3

import app.backup7.BackupController
import io.reactivex.rxjava3.core.Single
import de.belnonex.backupsdk.Backup.Models.Backup
import de.belnonex.backupsdk.Backup.Models.RestoreSettings

internal fun BackupController.flatMapState(): Single<Pair<Backup, RestoreSettings>> =
    state
        .firstOrError()
        .flatMap(StateFlatMapper)
