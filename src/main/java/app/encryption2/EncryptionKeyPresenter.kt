package app.encryption2

import app.crypto.EncryptionManager
import app.filter7.ConfigProvider
import app.service2.ServiceRequester
import app.util.successAndCompleteSafely
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager
import java.util.concurrent.TimeUnit
import Nq.Schedulers
import Oq.a_2
import Oq.b_2
import pq.AndroidSchedulers
import qq.Observable
import qq.ObservableEmitter
import qq.Scheduler
import rq.CompositeDisposable

class EncryptionKeyPresenter(
        private val encryptionManager: EncryptionManager,
        private val filesLoadingModel: ServiceRequester,
        private val encryptedFilePathPredicate: ConfigProvider,
        private val preferenceSettingsManager: PreferenceSettingsManager,

        defaultState: EncryptionKeyState = EncryptionKeyState.Idle(),
        private val scheduler: Scheduler = Schedulers.computation(),
) : EncryptionKeyImported.Model {

    /**
     * Holds the latest state, so a view subscribing late still gets the current one.
     */
    private val state: a_2<EncryptionKeyState> = a_2.createDefault(defaultState)
    private val errors: b_2<Throwable> = b_2.create()
    private val navigation: b_2<Any?> = b_2.create()

    private val disposables = CompositeDisposable()
    private val keyPathSubject: b_2<String> = b_2.create()

    override fun onStart() {
        // Each key path sent through setTitle starts one pass; nothing runs before the first one.
        disposables.add(keyPathSubject
                .subscribeOn(scheduler)
                .flatMap {
                    // Wrapping in just(Unit) makes the service query run anew for each path.
                    Observable
                            .just(Unit)
                            .flatMap { createServiceStream() }
                            .flatMap { hasBlockingOperations ->
                                if (hasBlockingOperations) {
                                    // Report Waiting right away, then go back to Idle after two seconds
                                    Observable
                                            .timer(2, TimeUnit.SECONDS)
                                            .map<EncryptionKeyState> { EncryptionKeyState.Idle() }
                                            .startWithItem(EncryptionKeyState.Waiting())
                                } else {
                                    // Runs before ensureReady, so a stored key path on an
                                    // encrypted location is cleared first.
                                    resetIfNeeded()
                                    encryptionManager
                                            .ensureReady()
                                            .andThen(Observable.just<EncryptionKeyState>(EncryptionKeyState.Done()))
                                }
                            }
                            .onErrorReturn { EncryptionKeyState.Error(it) }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            // An error shows on the error stream and the state goes back to Idle,
                            // so the flow can be retried.
                            if (it is EncryptionKeyState.Error) {
                                getPrimaryState().c(it.error)
                                getState().c(EncryptionKeyState.Idle())
                            } else {
                                getState().c(it)
                            }
                        },
                        { getPrimaryState().c(it) }))
    }

    override fun onStop() {
        // After this, setTitle calls have no effect until onStart subscribes again.
        disposables.clear()
    }

    override fun setTitle(keyPath: String) {
        keyPathSubject.c(keyPath)
    }

    override fun getPrimaryState(): b_2<Throwable> {
        return errors
    }

    override fun getSecondaryState(): b_2<Any?> {
        return navigation
    }

    override fun getState(): a_2<EncryptionKeyState> {
        return state
    }

    private fun resetIfNeeded() {
        // Only a stored path on an encrypted location is cleared; any other path is kept.
        if (encryptedFilePathPredicate.isEncryptedPath(preferenceSettingsManager.keyPath)) {
            preferenceSettingsManager.clearKeyPath()
            preferenceSettingsManager.setKeyPending(false)
            // Tells the view to ask for a new folder.
            getSecondaryState().c(Any())
        }
    }

    /**
     * Emits true when the service still has transfers, which makes the pass wait.
     */
    private fun createServiceStream(): Observable<Boolean> = Observable.create {
        subscribeToService(it)
    }

    private fun subscribeToService(emitter: ObservableEmitter<Boolean>) = filesLoadingModel.withService { service ->
        emitter.successAndCompleteSafely(service.hasTransfers())
    }
}
