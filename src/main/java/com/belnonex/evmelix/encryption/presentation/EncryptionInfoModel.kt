/*
 * Computes the encryption-info state for a path and publishes it to observers of a subject. Each
 * updateState call builds a Single that checks the show flag, then key import, then directory
 * validity. That Single is composed with IoToMainSingleTransformer, and its result or a mapped
 * error state is pushed to the subject. Subscriptions are collected so that onDestroy can cancel
 * pending checks.
 */
package com.belnonex.evmelix.encryption.presentation

import android.util.Log

import com.belnonex.evmelix.domain.network.exception.NoInternetConnectionException
import com.belnonex.evmelix.core.utils.rx.IoToMainSingleTransformer
import com.belnonex.evmelix.encryption.predicate.KeyAlreadyImportedPredicate
import com.belnonex.evmelix.encryption.predicate.ValidEncryptedDirectoryPredicate

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

class EncryptionInfoModel @Inject constructor(
    private val keyAlreadyImportedPredicate: KeyAlreadyImportedPredicate,
    private val validEncryptedDirectoryPredicate: ValidEncryptedDirectoryPredicate
) : EncryptionInfo.Model {

    /**
     * A PublishSubject gives observers only the states emitted after they subscribe; earlier
     * states are not replayed.
     */
    private val state = PublishSubject.create<EncryptionInfo.State>()
    private val subscription = CompositeDisposable()

    override fun getState(): PublishSubject<EncryptionInfo.State> = state

    private fun getHasImportedKey() = keyAlreadyImportedPredicate.satisfied(Any())

    override fun onDestroy() {
        // clear disposes pending checks but leaves the container usable, so updateState still
        // works afterwards.
        subscription.clear()
    }

    override fun updateState(showEncryptionInfo: Boolean, isLoaded: Boolean, path: String) {
        subscription.add(createStateRx(showEncryptionInfo, isLoaded, path)
            .compose(IoToMainSingleTransformer())
            .subscribe({ state.onNext(it) }, { throwable -> updateState(throwable) }))
    }

    /**
     * Both the subscribe error path and outside callers land here: a no-internet error becomes
     * NoInternetConnection, and any other throwable becomes Error.
     */
    override fun updateState(throwable: Throwable) {
        Log.d(EncryptionInfoView::class.java.simpleName, throwable.toString())
        when (throwable) {
            is NoInternetConnectionException -> state.onNext(EncryptionInfo.State.NoInternetConnection)
            else -> state.onNext(EncryptionInfo.State.Error)
        }
    }

    private fun createStateRx(showEncryptionInfo: Boolean, isLoaded: Boolean, path: String): Single<EncryptionInfo.State> =
        when {
            // The order matters: hidden info gives Idle with no lookup, and a missing key gives
            // UserKeyNotImported before the directory is queried. The key check runs synchronously
            // while the Single is built.
            !showEncryptionInfo -> Single.just(EncryptionInfo.State.Idle)
            !getHasImportedKey() -> Single.just(EncryptionInfo.State.UserKeyNotImported)
            else -> checkKey(path, isLoaded)
        }

    private fun checkKey(path: String, isLoaded: Boolean): Single<EncryptionInfo.State> =
        isCorrectKey(path).map {
            // A failed validity check shows Loading while the directory is not yet loaded; for
            // example, false with isLoaded false gives Loading. The same check gives
            // IncorrectUserKey once isLoaded is true.
            when {
                it -> EncryptionInfo.State.UserKeyImported
                !isLoaded -> EncryptionInfo.State.Loading
                else -> EncryptionInfo.State.IncorrectUserKey
            }
        }

    private fun isCorrectKey(path: String) = validEncryptedDirectoryPredicate.satisfied(path)
}
