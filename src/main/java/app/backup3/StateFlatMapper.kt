package app.backup3

import app.backup7.BackupAction2
import app.backup7.BackupActionMapper
import app.backup7.BackupController
import app.route.RouteBuilder
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

// Emits the route for a restore operation and fails for any other operation.
internal object StateFlatMapper : Function<BackupController.BackupState, SingleSource<out ActionRoute>> {

    /**
     * A non-restore operation yields an IllegalStateException error instead of a route.
     */
    override fun apply(state: BackupController.BackupState): SingleSource<out ActionRoute> =
        when (val operation = BackupActionMapper.map(state.operation)) {
            is BackupAction2.Restore -> Single.just(
                RouteBuilder.create(
                    operation.backup,
                    operation.backupSettings
                )
            )
            else -> Single.error(IllegalStateException())
        }
}
