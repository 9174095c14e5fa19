/*
 * Turns each key-path request into one readiness run and publishes the outcome through three
 * subjects: state, errors and navigation. onStart must be called before setTitle, because a
 * PublishSubject drops items that arrive before anything subscribes. Each run first asks the bound
 * service whether transfers are active. It then either reports Waiting, or resets the stored key
 * path and waits for the encryption manager. onStop clears the whole pipeline.
 */
package app.encryption2

import com.belnonex.evmelix.encryption.encryption_key.views.key_imported.EncryptionKeyImported
import app.crypto.EncryptionManager
import app.filter7.ConfigProvider
import app.service2.ServiceRequester
import app.util.successAndCompleteSafely
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable

class EncryptionKeyPresenter(
        private val encryptionManager: EncryptionManager,
        private val filesLoadingModel: ServiceRequester,
        private val encryptedFilePathPredicate: ConfigProvider,
        private val preferenceSettingsManager: PreferenceSettingsManager,

        defaultState: EncryptionKeyState = EncryptionKeyState.Idle(),
        private val scheduler: Scheduler = Schedulers.computation(),
) : EncryptionKeyImported.Model {

    /**
     * A BehaviorSubject, so a view that subscribes late still gets the current state; it starts
     * from defaultState, which is Idle unless another state is passed in.
     */
    private val state: BehaviorSubject<EncryptionKeyState> = BehaviorSubject.createDefault(defaultState)
    private val errors: PublishSubject<Throwable> = PublishSubject.create()
    private val navigation: PublishSubject<Any?> = PublishSubject.create()

    private val disposables = CompositeDisposable()
    /**
     * Drives the pipeline built in onStart: each setTitle value starts one run, and the run never
     * reads the path string itself.
     */
    private val keyPathSubject: PublishSubject<String> = PublishSubject.create()

    override fun onStart() {
        disposables.add(keyPathSubject
                .subscribeOn(scheduler)
                .flatMap {
                    // Errors are caught inside this inner stream, so one failed run becomes an
                    // Error item and the outer subscription stays alive for later setTitle calls.
                    // For example, if hasTransfers() is true, observers get Waiting and then Idle
                    // two seconds later; if it is false and ensureReady completes, they get Done.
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
                                    // Runs synchronously before ensureReady is subscribed, so any
                                    // key-path reset and navigation event happen before the
                                    // readiness check; this line executes on the worker scheduler,
                                    // not the main thread.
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
                            // An Error is split in two: the throwable goes to the errors subject
                            // and state falls back to Idle, so observers of state see Idle instead
                            // of a run's Error.
                            if (it is EncryptionKeyState.Error) {
                                getPrimaryState().onNext(it.error)
                                getState().onNext(EncryptionKeyState.Idle())
                            } else {
                                getState().onNext(it)
                            }
                        },
                        { getPrimaryState().onNext(it) }))
    }

    override fun onStop() {
        disposables.clear()
    }

    override fun setTitle(keyPath: String) {
        keyPathSubject.onNext(keyPath)
    }

    override fun getPrimaryState(): PublishSubject<Throwable> {
        return errors
    }

    override fun getSecondaryState(): PublishSubject<Any?> {
        return navigation
    }

    override fun getState(): BehaviorSubject<EncryptionKeyState> {
        return state
    }

    private fun resetIfNeeded() {
        // The stored key path is cleared, the pending flag set to false and a navigation item
        // emitted only when the path passes the ConfigProvider test; otherwise nothing changes.
        if (encryptedFilePathPredicate.test(preferenceSettingsManager.keyPath)) {
            preferenceSettingsManager.clearKeyPath()
            preferenceSettingsManager.setKeyPending(false)
            // This is emitted from the worker thread, and the view's subscriber switches to the
            // main thread before it shows its dialog.
            getSecondaryState().onNext(Any())
        }
    }

    /**
     * Wraps the callback-based withService in an Observable; inside that callback the emitter
     * receives hasTransfers() through successAndCompleteSafely.
     */
    private fun createServiceStream(): Observable<Boolean> = Observable.create {
        subscribeToService(it)
    }

    private fun subscribeToService(emitter: ObservableEmitter<Boolean>) = filesLoadingModel.withService { service ->
        emitter.successAndCompleteSafely(service.hasTransfers())
    }
}
