/*
 * Turns delete requests into screen states. Each request first asks the files-loading model
 * whether its service reports active jobs. If so, it emits KeyDeletionDenied; otherwise it clears
 * any encrypted camera upload setting, removes all keys and emits KeyDeleted. States reach the
 * state subject on the Android main thread, while failures go to the error subject and reset state
 * to None. deleteKey only has an effect between onStart and onStop.
 */
package com.belnonex.evmelix.encryption.encryption_key.views.key_imported

import com.belnonex.evmelix.core.utils.kotlin.extension.checkedOnNextAndComplete
import com.belnonex.evmelix.encryption.predicate.EncryptedRemoteFilePathPredicate
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService
import com.belnonex.evmelix.loading.upload.loading_model.FilesLoadingModel
import com.belnonex.evmelix.manager.EncryptionManager
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class EncryptionKeyImportedModel(
    private val encryptionManager: EncryptionManager,
    private val filesLoadingModel: FilesLoadingModel<ProgressDisplayViewService>,
    private val encryptedRemoteFilePathPredicate: EncryptedRemoteFilePathPredicate,
    private val preferenceSettingsManager: PreferenceSettingsManager,
    defaultState: EncryptionKeyImported.State = EncryptionKeyImported.State.None(),
    private val scheduler: Scheduler = Schedulers.computation()
) : EncryptionKeyImported.Model {
    /**
     * Replays the latest state to new subscribers, starting with defaultState, which is None
     * unless one is passed in.
     */
    override val state: BehaviorSubject<EncryptionKeyImported.State> =
        BehaviorSubject.createDefault(defaultState)
    /**
     * error and showCameraUploadDialog are publish subjects, so only subscribers present when an
     * event is emitted receive it.
     */
    override val error: PublishSubject<Throwable> = PublishSubject.create()
    override val showCameraUploadDialog: PublishSubject<Any> = PublishSubject.create()

    private val compositeDisposable = CompositeDisposable()
    /**
     * Requests posted before onStart or after onStop find no subscriber and are dropped.
     */
    private val deleteKey: PublishSubject<String> = PublishSubject.create()

    override fun onStart() {
        compositeDisposable.addAll(
            deleteKey.subscribeOn(scheduler)
                .flatMap { hasBlockingOperations()
                    .flatMap {
                        if (it) {
                            // Deletion is denied while loads are active; the state falls back to None after 2 seconds
                            Observable.timer(2L, TimeUnit.SECONDS)
                                .map { EncryptionKeyImported.State.None() as EncryptionKeyImported.State }
                                .startWith(EncryptionKeyImported.State.KeyDeletionDenied())
                        } else {
                            // Runs before removeAllKeys, so if it throws, the keys stay in place
                            // and the failure becomes an Error state.
                            clearCameraUploadSettings()
                            encryptionManager.removeAllKeys()
                            Observable.just(EncryptionKeyImported.State.KeyDeleted())
                        }
                    }
                    .onErrorReturn { EncryptionKeyImported.State.Error(it) } }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // An Error state is split: its throwable goes to the error subject, and
                        // the visible state returns to None.
                        if (it is EncryptionKeyImported.State.Error) {
                            error.onNext(it.error)
                            state.onNext(EncryptionKeyImported.State.None())
                        } else {
                            state.onNext(it)
                        }
                    },
                    { error.onNext(it) }
                )
        )
    }

    /**
     * clear, unlike dispose, leaves the container usable, so onStart can subscribe again later.
     */
    override fun onStop() {
        compositeDisposable.clear()
    }

    private fun clearCameraUploadSettings() {
        val path = preferenceSettingsManager.cameraUploadDirectory()
        // Only an upload directory that the predicate treats as encrypted is reset; camera upload
        // is then turned off and the dialog event fires.
        if (encryptedRemoteFilePathPredicate.satisfied(path)) {
            preferenceSettingsManager.clearCameraUploadDirectory()
            preferenceSettingsManager.setCameraPhotoUpload(false)
            showCameraUploadDialog.onNext(Any())
        }
    }

    private fun hasBlockingOperations(): Observable<Boolean> {
        return Observable.create<Boolean> { emitter ->
            filesLoadingModel.execute { service ->
                emitter.checkedOnNextAndComplete(service.hasActiveJobs())
            }
        }
    }

    override fun deleteKey(keyPath: String) {
        this.deleteKey.onNext(keyPath)
    }
}
