package app.migration

import app.crypto.EncryptionManager
import availability.EncryptionFeatureAvailability
import app.log.Log2
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Verifies preconditions and initializes the encryption key if needed.
 *
 * The app setting [PreferenceSettingsManager.isEncryptionEnabled] indicates if the password from [PreferenceSettingsManager.getEncryptionImportKeyPassword] should be used to initialize the encryption key.
 */
class EncryptionKeyInitializer(
    private val encryptionFeatureAvailability: EncryptionFeatureAvailability,
    private val encryptionManager: EncryptionManager,
    private val preferenceSettingsManager: PreferenceSettingsManager
) {

    /**
     * Starts out disposed, so the first call to importEncryptionKey is never blocked by the
     * in-flight check.
     */
    private var subscription: Disposable = Disposable.disposed()

    /**
     * Sets up the rest of the required preconditions on a background thread and initializes the encryption key when needed and possible.
     *
     * Does nothing if there is no encryption password (anymore) or encryption is already set up.
     *
     * If something fails to work out during in here, we give up on it for now and don't retry.
     */
    fun importEncryptionKey() {
        // A subscription that is still running blocks a second import. The password check also
        // makes calls after a successful import do nothing, because encryption is then enabled.
        if (!isSubscriptionActive() && shouldImportKey()) {
            // Availability is checked on the io scheduler. The key work continues on the main
            // thread because of observeOn.
            subscription = encryptionFeatureAvailability.checkAvailability()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMapCompletable { isAvailable ->
                    if (isAvailable && encryptionManager.canCreateKey("root")) {
                        // Runs only when the feature is available and the "root" key can be
                        // created.
                        createRootKeyCompletable()
                    } else {
                        // When unavailable, the chain completes without any change, and nothing
                        // retries it later.
                        Completable.complete()
                    }
                }
                .subscribe({}, EncryptionErrorLogger)
        }
    }

    /**
     * The key pair is created when this Completable is built, not when it is subscribed.
     * Preparation must then complete before anything is persisted.
     */
    private fun createRootKeyCompletable(): Completable {
        return Single.just(encryptionManager.createKeyPair("root"))
            .flatMap { aesKeyData ->
                encryptionManager.prepare()
                    .andThen(Single.just(aesKeyData))
            }
            .flatMapCompletable { aesKeyData ->
                Completable.fromAction {
                    // The flag is set once the key is saved. If saving throws, the flag stays
                    // off, and shouldImportKey lets a later call try again.
                    encryptionManager.saveKeyPair("root", aesKeyData)
                    preferenceSettingsManager.setEncryptionEnabled(true)
                }
            }
    }

    /**
     * Both conditions are needed: encryption is not yet enabled, and a non-empty import password
     * is stored.
     */
    private fun shouldImportKey(): Boolean {
        return isEncryptionDisabled() && hasImportKeyPassword()
    }

    private fun isSubscriptionActive() = subscription.isDisposed.not()

    private fun isEncryptionDisabled() = preferenceSettingsManager.isEncryptionEnabled().not()

    private fun hasImportKeyPassword() = preferenceSettingsManager.getEncryptionImportKeyPassword().isNotEmpty()

    /**
     * Errors are only logged and end the chain, so failures are not retried.
     */
    private object EncryptionErrorLogger : Consumer<Throwable> {

        override fun accept(t: Throwable) {
            logError(t)
        }

        private fun logError(t: Throwable) {
            val tag = EncryptionKeyInitializer::class.java.simpleName
            Log2.errorWithException(tag, t)
        }
    }
}
