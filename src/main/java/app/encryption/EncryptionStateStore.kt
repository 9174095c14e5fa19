/*
 * Computes the current EncryptionState and publishes it through a BehaviorSubject that starts at
 * the given default. onStart subscribes to refresh requests, so nothing is computed until refresh
 * is called after onStart, and onStop drops that subscription. Each request checks feature
 * availability and loads the user in parallel. It then picks a state from those two values and
 * from whether a root key pair is stored. A failing check becomes an Error state, and only
 * failures outside the check reach the errors subject.
 */
package app.encryption

import io.reactivex.rxjava3.schedulers.Schedulers

import io.reactivex.rxjava3.disposables.CompositeDisposable

import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import app.crypto.EncryptionManager
import app.util.errorMaybeSafely
import app.util.successMaybeSafely
import availability.EncryptionFeatureAvailability
import files.model2.User
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import user.UserInfoLoader

class EncryptionStateStore(
    private val encryptionManager: EncryptionManager,
    private val userGateway: UserInfoLoader,
    private val encryptionFeatureAvailability: EncryptionFeatureAvailability,
    defaultState: EncryptionState,
    private val scheduler: Scheduler
) : EncryptionViewContract {
    /**
     * Replays the latest state to each new subscriber.
     */
    private val state = BehaviorSubject.createDefault(defaultState)
    private val errors = PublishSubject.create<Throwable>()
    private val disposables = CompositeDisposable()
    private val actions = PublishSubject.create<Unit>()

    /**
     * Uses the Loading state and the computation scheduler as defaults.
     */
    @JvmOverloads
    constructor(
        encryptionManager: EncryptionManager,
        userGateway: UserInfoLoader,
        encryptionFeatureAvailability: EncryptionFeatureAvailability
    ) : this(
        encryptionManager,
        userGateway,
        encryptionFeatureAvailability,
        EncryptionState.Loading(),
        Schedulers.computation()
    )

    override fun getState(): BehaviorSubject<EncryptionState> {
        return state
    }

    override fun observeState(): PublishSubject<Throwable> {
        return errors
    }

    override fun refresh() {
        actions.onNext(Unit)
    }

    override fun onStart() {
        disposables.add(
            actions
                .switchMap {
                    Single.zip(
                        isEncryptionAvailable(),
                        fetchUserEntity(),
                        StateCombiner()
                    )
                        .map(StateMapper())
                        .subscribeOn(scheduler)
                        .onErrorReturn { EncryptionState.Error(it) }
                        .toObservable()
                        .startWithItem(EncryptionState.Checking())
                }
                .subscribe({ state -> getState().onNext(state) }, { observeState().onNext(it) })
        )
    }

    override fun onStop() {
        disposables.clear()
    }

    private fun isEncryptionAvailable() = encryptionFeatureAvailability.available()

    private fun fetchUserEntity() = Single
        .create(this::loadUserFromGateway)
        .subscribeOn(scheduler)

    /**
     * Blocks the scheduler thread until the user loader's first response arrives. A response with
     * an error fails the Single with a new Exception that carries only the error's message.
     */
    private fun loadUserFromGateway(singleEmitter: SingleEmitter<User>) {
        val response = userGateway.produce()
            .blockingFirst()
        if (response.error == null) {
            @Suppress("UNCHECKED_CAST")
            (singleEmitter as SingleEmitter<Any>).successMaybeSafely(response.value)
        } else {
            singleEmitter.errorMaybeSafely(Exception(response.error.localizedMessage))
        }
    }

    /**
     * Pairs feature availability with the user's admin flag for StateMapper.
     */
    private class StateCombiner : BiFunction<Boolean, User, Pair<Boolean, Boolean>> {
        override fun apply(
            isEncryptionAvailable: Boolean,
            userEntity: User
        ): Pair<Boolean, Boolean> {
            return Pair(isEncryptionAvailable, userEntity.isAdmin)
        }
    }

    private inner class StateMapper : Function<Pair<Boolean, Boolean>, EncryptionState> {
        override fun apply(pair: Pair<Boolean, Boolean>): EncryptionState {
            val (first, second) = pair
            // The order of checks matters: feature off wins, then an existing root key pair, then
            // the admin flag. For example, available, no root key and an admin user gives
            // RoleLoaded(ADMIN).
            return when {
                !first -> {
                    EncryptionState.NoEncryption()
                }

                encryptionManager.hasKeyPair("root") -> {
                    val evrimexKeyPair = encryptionManager.getKeyPair("root")
                    EncryptionState.KeyAvailable(evrimexKeyPair.key_data.toString())
                }

                second -> {
                    EncryptionState.RoleLoaded(UserRole.ADMIN)
                }

                else -> {
                    EncryptionState.RoleLoaded(UserRole.USER)
                }
            }
        }
    }

}
