package app.encryption

import Oq.a_2
import Oq.b_2
import app.crypto.EncryptionManager
import app.util.errorMaybeSafely
import app.util.successMaybeSafely
import features.EncryptionFeatureAvailability
import files.model2.User
import qq.A_2
import qq.y_2
import qq.z_2
import tq.c_2
import tq.h_2
import user.UserInfoLoader

/**
 * Computes the encryption state from feature availability, the stored root key pair and the user's
 * admin flag.
 */
class EncryptionStateStore(
    private val encryptionManager: EncryptionManager,
    private val userGateway: UserInfoLoader,
    private val encryptionFeatureAvailability: EncryptionFeatureAvailability,
    defaultState: EncryptionState,
    private val scheduler: y_2
) : EncryptionViewContract {
    private val state = a_2.D1(defaultState)
    private val errors = b_2.C1<Throwable>()
    private val disposables = rq.b_2()
    private val actions = b_2.C1<Unit>()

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
        Nq.a_2.a()
    )

    override fun getState(): a_2<EncryptionState> {
        return state
    }

    override fun observeState(): b_2<Throwable> {
        return errors
    }

    override fun refresh() {
        actions.c(Unit)
    }

    /**
     * Each refresh emits Checking first, then the computed state; a newer refresh replaces one
     * still running.
     */
    override fun onStart() {
        disposables.d(
            actions
                .i0 {
                    z_2.X(
                        isEncryptionAvailable(),
                        fetchUserEntity(),
                        StateCombiner()
                    )
                        .D(StateMapper())
                        .O(scheduler)
                        .H { EncryptionState.Error(it) }
                        .T()
                        .c1(EncryptionState.Checking())
                }
                .f1({ state -> getState().c(state) }, { observeState().c(it) })
        )
    }

    /**
     * Clears the subscription; refresh calls after this have no effect until onStart runs again.
     */
    override fun onStop() {
        disposables.e()
    }

    private fun isEncryptionAvailable() = encryptionFeatureAvailability.available()

    private fun fetchUserEntity() = z_2
        .j(this::loadUserFromGateway)
        .O(scheduler)

    /**
     * Blocks on the first user response, so this must run off the main thread, which the
     * subscribeOn in fetchUserEntity provides.
     */
    private fun loadUserFromGateway(singleEmitter: A_2<User>) {
        val response = userGateway.observeUser()
            .f()
        if (response.error == null) {
            singleEmitter.successMaybeSafely(response.result)
        } else {
            // Only the error message is carried over, not the original exception type.
            singleEmitter.errorMaybeSafely(Exception(response.error.localizedMessage))
        }
    }

    private class StateCombiner : c_2<Boolean, User, Pair<Boolean, Boolean>> {
        override fun a(
            isEncryptionAvailable: Boolean,
            userEntity: User
        ): Pair<Boolean, Boolean> {
            return Pair(isEncryptionAvailable, userEntity.isAdmin)
        }
    }

    private inner class StateMapper : h_2<Pair<Boolean, Boolean>, EncryptionState> {
        override fun apply(pair: Pair<Boolean, Boolean>): EncryptionState {
            val (first, second) = pair
            // Order matters: a disabled feature wins over an existing key, and an existing root
            // key wins over the user's role.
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
