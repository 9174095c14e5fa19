/*
 * Repeats the backup SDK's last action and reports the outcome once through the Single from
 * getState. The caller subscribes to getState first so that its emitter is stored. repeatBackup
 * then watches the SDK streams and completes that emitter, and clear cancels the watch.
 */
package com.belnonex.evmelix.backup.action_handler.model

import com.syvera.general.backup_sdk_model.BackupSdkModel
import com.belnonex.evmelix.api.connection.gateway.EvmeLixGatewaySettings
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class RepeatBackupModelImpl @Inject constructor(
    private val backupSdkModel: BackupSdkModel
) : RepeatBackupModel {

    // region Members
    private val disposable = CompositeDisposable()
    /**
     * Set by the latest getState subscription and null until then, so a result that arrives
     * earlier is dropped.
     */
    private var emitter: SingleEmitter<RepeatBackupModel.State>? = null
    // endregion

    // region Interface methods
    override fun getState(): Single<RepeatBackupModel.State> {
        return Single.create { emitter = it }
    }

    override fun repeatBackup() {
        backupSdkModel.repeatLastAction()

        // Whichever event comes first wins: an SDK error gives false, and a Processing or Created
        // backup state gives true.
        val successfulRepeatedBackupFlowable = Flowable.merge(
            backupSdkModel.errorFlowable.take(1).map { false },
            backupSdkModel.stateFlowable.filter { it is BackupSdkModel.State.CreateBackup.Processing || it is BackupSdkModel.State.CreateBackup.Created }
                .map { true })

        disposable.add(successfulRepeatedBackupFlowable
            .take(1)
            .subscribe { repeatWasSuccessful ->
                // The result is only delivered while someone waits for it and the user is still authorized
                if (emitter?.isDisposed == false && EvmeLixGatewaySettings.getInstance().isAuthorized) {
                    emitter?.onSuccess(RepeatBackupModel.State(repeatWasSuccessful))
                }
            })
    }

    override fun clear() {
        disposable.clear()
    }
    // endregion
}
