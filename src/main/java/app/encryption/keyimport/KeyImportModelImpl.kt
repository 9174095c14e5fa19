/*
 * Imports an encryption key pair for a directory as a reactive state machine. Bundles pushed
 * through setListener enter the pipeline built in onStart and are handled on the given scheduler.
 * Each bundle first yields Ready and then its outcome: a direct save for the "root" path, or a
 * check for a remote key file followed by native decryption. Failures go to the error stream and
 * reset the state to Idle, while other states go to the state stream on the main thread.
 */
package app.encryption.keyimport

import javax.inject.Provider
import app.crypto.EncryptionManager
import app.model.FileInfo2
import app.storage3.RemoteStorage
import app.util3.PathUtils
import com.belnonex.evrimex.EvriMexNative
import com.belnonex.evmelix.encryption.encryption_key.views.import_view.IncorrectEncryptionKeyException
import java.io.IOException
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable

class KeyImportModelImpl @JvmOverloads constructor(
    private val encryptionManager: EncryptionManager,
    private val cachedRemoteFileMgrProvider: Provider<RemoteStorage>,
    defaultState: ImportState = ImportState.Idle(),
    private val scheduler: Scheduler = Schedulers.computation()
) : StatefulPresenter {

    /**
     * Replays the current state to each new subscriber, starting from defaultState.
     */
    private val state = BehaviorSubject.createDefault<ImportState>(defaultState)
    /**
     * Carries import errors; as a PublishSubject it reaches only subscribers present when an error
     * is emitted.
     */
    private val latestState = PublishSubject.create<Throwable>()
    private val disposables = CompositeDisposable()
    private val actions = PublishSubject.create<EncryptionKeyBundle>()

    override fun getState(): Observable<ImportState> = state

    override fun latestState(): Observable<Throwable> = latestState

    /**
     * Bundles pushed before onStart subscribes, or after onStop, reach no subscriber and are
     * dropped.
     */
    override fun setListener(keyBundle: EncryptionKeyBundle) {
        actions.onNext(keyBundle)
    }

    override fun onStart() {
        // switchMap disposes the previous bundle's work when a new bundle arrives, so only the
        // latest import reports its outcome, and startWithItem makes Ready the first item for each
        // bundle.
        disposables.add(
            actions.observeOn(scheduler)
                .switchMap { bundle ->
                    Observable.just(bundle)
                        .map {
                            // The literal path "root" skips the remote lookup and the key file
                            // decryption.
                            if (isRootDirectory(bundle)) {
                                importPlainKey(bundle)
                            } else {
                                val fileInfo = cachedRemoteFileMgrProvider.get().pathOf(bundle.encryptedDirectoryPath)
                                // A missing directory (null) and a directory without a key file
                                // are both reported as an incorrect key.
                                if (isKeyMissing(fileInfo)) {
                                    ImportState.Failed(IncorrectEncryptionKeyException())
                                } else {
                                    decryptKeyFile(fileInfo, bundle)
                                }
                            }
                        }
                        .onErrorReturn { error -> ImportState.Failed(error) }
                        .startWithItem(ImportState.Ready(bundle))
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ importState ->
                    if (importState is ImportState.Failed) {
                        // A failure never stays in the state stream: the error goes out separately
                        // and the state returns to Idle.
                        latestState.onNext(importState.error)
                        state.onNext(ImportState.Idle())
                    } else {
                        state.onNext(importState)
                    }
                }, latestState::onNext)
        )
    }

    override fun onStop() {
        disposables.clear()
    }

    private fun decryptKeyFile(
        rootDir: FileInfo2?,
        keyBundle: EncryptionKeyBundle
    ): ImportState {
        var decryptedKey: EvriMexNative.evrimex_key? = null
        try {
            // The caller has already checked through isKeyMissing that rootDir and its key file
            // are present; the current directory name of the path is passed along with them.
            decryptedKey = EvriMexNative.decTlKeyFromFile(
                keyBundle.keyPair,
                rootDir?.keyFile as EvriMexNative.evrimex_key_file,
                PathUtils.getCurrentDirName(keyBundle.encryptedDirectoryPath)
            )
            // The key pair is saved only when decryption succeeded; otherwise the result is
            // reported as Failed.
            if (decryptedKey != null) {
                encryptionManager.saveKeyPair(keyBundle.encryptedDirectoryPath, keyBundle.keyPair)
            }
            // The key pair is cleaned up whether or not decryption succeeded, but only when
            // saveKeyPair did not throw an IOException first.
            EvriMexNative.cleanupKeyPair(keyBundle.keyPair)
        } catch (e: IOException) {
            return ImportState.Failed(e)
        }

        return if (decryptedKey != null) {
            ImportState.Imported(keyBundle)
        } else {
            ImportState.Failed(IncorrectEncryptionKeyException())
        }
    }

    private fun isKeyMissing(rootDir: FileInfo2?) = rootDir?.keyFile == null

    private fun isRootDirectory(keyBundle: EncryptionKeyBundle) =
        keyBundle.encryptedDirectoryPath == "root"

    /**
     * Saves the key pair as is, without decryption; only an IOException becomes Failed, and other
     * exceptions reach onErrorReturn in the pipeline.
     */
    private fun importPlainKey(keyBundle: EncryptionKeyBundle) =
        try {
            encryptionManager.saveKeyPair(keyBundle.encryptedDirectoryPath, keyBundle.keyPair)
            ImportState.Imported(keyBundle)
        } catch (e: IOException) {
            ImportState.Failed(e)
        }
}
