package app.backup3

import app.backup7.BackupAction2
import app.backup7.BackupActionMapper
import app.backup7.BackupController
import app.route.RouteBuilder
import qq.D_2
import qq.z_2
import tq.h_2

// Emits the route for a restore operation and fails for any other operation.
internal object StateFlatMapper : h_2<BackupController.BackupState, D_2<out ActionRoute>> {

    /**
     * A non-restore operation yields an IllegalStateException error instead of a route.
     */
    override fun apply(state: BackupController.BackupState): D_2<out ActionRoute> =
        when (val operation = BackupActionMapper.map(state.operation)) {
            is BackupAction2.Restore -> z_2.C(
                RouteBuilder.create(
                    operation.backup,
                    operation.backupSettings
                )
            )
            else -> z_2.r(IllegalStateException())
        }
}
