/*
 * Turns key import requests into a stream of view states. saveKey pushes a KeyBundle into a
 * subject, which the pipeline built in onStart consumes on the injected scheduler. Each request
 * first emits SavingKey, then either KeySaved or an Error. A "root" path is saved directly. Any
 * other path looks up its directory in the cache and decrypts the directory's exported key with
 * the bundle's key pair before saving. Results are delivered on the main thread, where Error
 * states go to the error stream and reset state to None. onStart must run before saveKey, or
 * requests are dropped.
 */
package com.belnonex.evmelix.encryption.encryption_key.views.import_view

import com.belnonex.evrimex.EvriMexNative
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo
import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr
import com.belnonex.evmelix.core.utils.FileUtils
import com.belnonex.evmelix.manager.EncryptionManager
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Provider

/**
 * Import encryption key model
 */
class EncryptionKeyImportModel @JvmOverloads constructor(
        private val encryptionManager: EncryptionManager,
        private val cachedRemoteFileMgrProvider: Provider<ICachedRemoteFileMgr>,
        defaultState: EncryptionKeyImport.State = EncryptionKeyImport.State.None(),
        private val scheduler: Scheduler = Schedulers.computation()
) : EncryptionKeyImport.Model {

    /**
     * A BehaviorSubject replays the latest state to each new subscriber, beginning with
     * defaultState, which is None unless another is passed in.
     */
    override val state = BehaviorSubject.createDefault(defaultState)
    /**
     * A PublishSubject, so an error reaches only the subscribers present when it is emitted.
     */
    override val error: PublishSubject<Throwable> = PublishSubject.create<Throwable>()
    private val compositeDisposable = CompositeDisposable()
    /**
     * Requests emitted while nothing is subscribed, before onStart or after onStop, are lost.
     */
    private val saveKey = PublishSubject.create<EncryptionKeyImport.KeyBundle>()

    override fun onStart() {
        compositeDisposable.addAll(
                saveKey.observeOn(scheduler)
                        .flatMap { keyBundle ->
                            Observable.just(keyBundle)
                                    .map {
                                        // For "root", the key pair is stored with no directory
                                        // lookup or decryption.
                                        if (isRootPath(keyBundle)) {
                                            saveReceivedKey(keyBundle)
                                            EncryptionKeyImport.State.KeySaved(keyBundle)
                                        } else {
                                            // This is a blocking cache read on the scheduler
                                            // thread and may return null.
                                            val topLevelDirectory = cachedRemoteFileMgrProvider.get()
                                                    .blockingGetDirFromCache(keyBundle.encryptedDirectoryPath)

                                            // When the directory or its exported key is missing,
                                            // the result is IncorrectEncryptionKeyException, and
                                            // decryption is not attempted.
                                            if (hasDirectoryKey(topLevelDirectory)) {
                                                EncryptionKeyImport.State.Error(IncorrectEncryptionKeyException())
                                            } else {
                                                decryptTopLevelKeyAndSave(topLevelDirectory, keyBundle)
                                            }
                                        }
                                    }
                                    .onErrorReturn { exception ->
                                        EncryptionKeyImport.State.Error(exception)
                                    }
                                    .startWith(EncryptionKeyImport.State.SavingKey(keyBundle))
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { state ->
                                    if (state is EncryptionKeyImport.State.Error) {
                                        // Error never stays in state. For example, a failed import
                                        // emits SavingKey, then an error on the error stream, then
                                        // None.
                                        error.onNext(state.error)
                                        this.state.onNext(EncryptionKeyImport.State.None())
                                    } else this.state.onNext(state)

                                },
                                { exception -> error.onNext(exception) })
        )
    }

    private fun decryptTopLevelKeyAndSave(topLevelDirectory: RemoteFileInfo?,
                                          keyBundle: EncryptionKeyImport.KeyBundle): EncryptionKeyImport.State {
        var key: EvriMexNative.evrimex_key? = null
        // This cast only runs after the check at the call site, which ensures the directory and
        // its exported key are non-null.
        val keyFile = topLevelDirectory?.exportedDirectoryKey as EvriMexNative.evrimex_key_file

        try {
            // The key is decrypted against the last segment of the encrypted path, as returned by
            // FileUtils.getCurrentDirName.
            key = EvriMexNative.decTlKeyFromFile(
                    keyBundle.keyPair,
                    keyFile,
                    FileUtils.getCurrentDirName(keyBundle.encryptedDirectoryPath))

            if (key != null) {
                saveReceivedKey(keyBundle)
            }
            // The key pair is cleaned up after a save attempt, so it is released whether or not a
            // key was produced.
            EvriMexNative.cleanupKeyPair(keyBundle.keyPair)
        } catch (exception: EvriMexNative.EvriMexException) {
            EncryptionKeyImport.State.Error(exception)
        }

        // Only a non-null decrypted key counts as success. A null result is reported as
        // IncorrectEncryptionKeyException.
        return if (key != null) {
            EncryptionKeyImport.State.KeySaved(keyBundle)
        } else {
            EncryptionKeyImport.State.Error(IncorrectEncryptionKeyException())
        }
    }

    // True when the directory or its exported key is missing
    private fun hasDirectoryKey(topLevelDirectory: RemoteFileInfo?) =
            topLevelDirectory == null || topLevelDirectory.exportedDirectoryKey == null

    /**
     * This is an exact, case-sensitive match against the literal "root".
     */
    private fun isRootPath(keyBundle: EncryptionKeyImport.KeyBundle) =
            "root" == keyBundle.encryptedDirectoryPath

    override fun onStop() {
        // clear disposes the pipeline but keeps the composite reusable, so a later onStart can
        // subscribe again.
        compositeDisposable.clear()
    }

    override fun saveKey(keyBundle: EncryptionKeyImport.KeyBundle) {
        // Fire-and-forget. The outcome arrives only through state and error.
        saveKey.onNext(keyBundle)
    }

    private fun saveReceivedKey(keyBundle: EncryptionKeyImport.KeyBundle) {
        // The key pair is stored under the bundle's encryptedDirectoryPath.
        encryptionManager.saveKeyPair(keyBundle.encryptedDirectoryPath, keyBundle.keyPair)
    }

}
