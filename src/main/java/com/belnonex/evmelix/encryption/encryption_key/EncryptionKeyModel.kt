/*
 * Computes the encryption-key screen state on demand. loadScreen only pushes a trigger. While the
 * model is started, each trigger zips the feature-availability check with the current user, maps
 * the pair to a State, and publishes Processing and then that State on the state subject. onStart
 * must come before loadScreen: triggers sent while nothing subscribes are dropped by the
 * PublishSubject. onStop clears the subscription so a later onStart can subscribe again.
 */
package com.belnonex.evmelix.encryption.encryption_key

import com.belnonex.evmelix.api.bll.user.UserMeGateway
import com.belnonex.evmelix.core.api.dal.User
import com.belnonex.evmelix.core.utils.availability.RxAvailability
import com.belnonex.evmelix.core.utils.kotlin.extension.checkedOnError
import com.belnonex.evmelix.core.utils.kotlin.extension.checkedOnSuccess
import com.belnonex.evmelix.dependency_injection.qualifiers.availability.Encryption
import com.belnonex.evmelix.manager.EncryptionManager

import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

class EncryptionKeyModel(
    private val encryptionManager: EncryptionManager,
    private val userGateway: UserMeGateway<User>,
    private val encryptionFeatureAvailability: RxAvailability,
    defaultState: EncryptionKey.State = EncryptionKey.State.None(),
    private val scheduler: Scheduler = Schedulers.computation()
) : EncryptionKey.Model {

    /**
     * BehaviorSubject replays the latest state, so a presenter that resubscribes after a stop sees
     * the last screen state at once.
     */
    override val state = BehaviorSubject.createDefault(defaultState)
    override val error = PublishSubject.create<Throwable>()

    private val compositeDisposable = CompositeDisposable()
    private val loadScreen = PublishSubject.create<Unit>()

    /**
     * The injected constructor fixes the start state to None and uses the computation scheduler.
     * The primary constructor lets both be supplied.
     */
    @Inject
    constructor(
        encryptionManager: EncryptionManager,
        userGateway: UserMeGateway<User>,
        @Encryption encryptionFeatureAvailability: RxAvailability
    ) : this(
        encryptionManager = encryptionManager,
        userGateway = userGateway,
        encryptionFeatureAvailability = encryptionFeatureAvailability,
        defaultState = EncryptionKey.State.None(),
        scheduler = Schedulers.computation()
    )

    override fun onStart() {
        compositeDisposable.addAll(
            loadScreen.flatMap {
                // zip waits for both sources. A failure in either one ends the load with
                // State.Error.
                Single
                    .zip(loadEncryptionFeatureAvailability(), loadUserEntity(),
                        BiFunction<Boolean, User, Pair<Boolean, Boolean>> { encryptionFeatureAvailable, user ->
                            return@BiFunction Pair(encryptionFeatureAvailable, user.isAdmin)
                        })
                    .map<EncryptionKey.State> { (encryptionFeatureAvailable, isAdmin) ->
                        when {
                            // The checks run in order. A disabled feature shows the placeholder
                            // whatever the key or role. An existing "root" key comes before the
                            // role. Example: feature on, no root key, admin user gives
                            // ShowImportKeyView(ADMIN).
                            !encryptionFeatureAvailable -> return@map EncryptionKey.State.ShowPlaceholderView()
                            encryptionManager.hasUserKey("root") -> {
                                val keyPair = encryptionManager.getKeyPair("root")
                                return@map EncryptionKey.State.ShowKeyImportedView(
                                    keyPair.key_data.toString()
                                )
                            }
                            isAdmin -> return@map EncryptionKey.State.ShowImportKeyView(UserRole.ADMIN)
                            else -> return@map EncryptionKey.State.ShowImportKeyView(UserRole.USER)
                        }
                    }
                    .subscribeOn(scheduler)
                    .onErrorReturn { EncryptionKey.State.Error(it) }
                    .toObservable()
                    .startWith(EncryptionKey.State.Processing())
            }.subscribe(
                { state.onNext(it) },
                { error.onNext(it) }
            )
        )
    }

    override fun onStop() {
        // clear(), unlike dispose(), leaves the CompositeDisposable usable by the next onStart.
        compositeDisposable.clear()
    }

    override fun loadScreen() {
        loadScreen.onNext(Unit)
    }

    private fun loadEncryptionFeatureAvailability(): Single<Boolean> =
        encryptionFeatureAvailability.available()

    private fun loadUserEntity(): Single<User> = Single.create<User> { singleEmitter ->
        val result = userGateway.execute().blockingFirst()
        // With no error, result.result is passed on unchecked.
        if (result.error == null) {
            singleEmitter.checkedOnSuccess(result.result)
        } else {
            // Only the error's localized message is kept. The original exception type is lost.
            singleEmitter.checkedOnError(Exception(result.error?.localizedMessage))
        }
    }.subscribeOn(scheduler)
}
