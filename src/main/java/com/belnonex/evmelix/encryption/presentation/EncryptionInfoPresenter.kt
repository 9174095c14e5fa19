/*
 * Turns the encryption flags and a file path into one EncryptionViewState and pushes it to the
 * state relay. The case is chosen in a fixed order: disabled encryption first, then the filter's
 * own import check, and otherwise a preview lookup for the path. That lookup's decoded-name flag
 * becomes a success, missing-key or incorrect-key state. Each lookup is composed with
 * SingleIoMainTransformer and kept in a CompositeDisposable that onDestroy clears. Failures go to
 * showError, which gives no-internet its own state and maps every other error to a generic one.
 */
package com.belnonex.evmelix.encryption.presentation

import app.crypto.DirectoryRepository
import app.encrypt.filter.EncryptionEnabledFilter
import app.log.Log2
import app.model.FileInfo2
import app.rx.EventRelay
import app.result.Result
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import app.rx.transformers.SingleIoMainTransformer
import app.view.ResultView
import com.belnonex.evmelix.domain.network.exception.NoInternetConnectionException
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

/**
 * Presentation logic for the encryption information view.
 * Encapsulates network interaction to validate keys and UI state management.
 *
 * This class acts as a bridge (Presenter) between the UI layer and interactors/repositories.
 * It uses reactive programming (RxJava) to handle asynchronous operations and
 * propagates state changes to the View via a [EventRelay].
 */
internal class EncryptionInfoPresenter(
    private val cachedRemoteFileMgr: DirectoryRepository,
    private val encryptionKeyImportedPredicate: EncryptionEnabledFilter,
) : ResultView {

    /**
     * Emits [EncryptionViewState] events to signal UI updates to the observing View.
     */
    private val state = EventRelay.create<EncryptionViewState>()

    override fun getState(): Observable<*> = state

    private val disposables = CompositeDisposable()

    /**
     * The keyImported passed here is the caller's flag, not the filter's answer; it only decides
     * between missing and incorrect key when the name is not decoded.
     */
    private fun checkKeyForPath(path: String, keyImported: Boolean): Single<EncryptionViewState> =
        fetchDecodedName(path).map(KeyValidationMapper(keyImported))

    private fun resolveState(
        encryptionEnabled: Boolean,
        keyImported: Boolean,
        path: String
    ): Single<EncryptionViewState> = when {
        // Disabled encryption wins over every other case, so no lookup runs then.
        !encryptionEnabled -> Single.just(EncryptionViewState.EncryptionDisabledState)
        // This branch asks the filter, not the keyImported argument, and it is evaluated on each
        // call rather than cached.
        !isKeyImported() -> Single.just(EncryptionViewState.KeyNotImportedState)
        else -> checkKeyForPath(path, keyImported)
    }

    private fun isKeyImported(): Boolean =
        encryptionKeyImportedPredicate.test(Any())

    /**
     * Yields true only when the preview result is present and its file has a decoded name; an
     * empty result yields false, like an undecoded name, while an error from getPreview reaches
     * showError.
     */
    private fun fetchDecodedName(path: String): Single<Boolean> =
        cachedRemoteFileMgr.getPreview(path).map(DecodedNameMapper)

    override fun showResult(
        encryptionEnabled: Boolean,
        keyImported: Boolean,
        path: String
    ) {
        // The composed Single is cast back to its state type; the annotation only silences the
        // unchecked-cast warning.
        @Suppress("UNCHECKED_CAST")
        val stateSingle = resolveState(encryptionEnabled, keyImported, path)
            .compose(SingleIoMainTransformer()) as Single<EncryptionViewState>
        // Each call adds a new subscription without cancelling earlier ones, so overlapping calls
        // emit their states in completion order.
        disposables.add(
            stateSingle.subscribe(
                StateConsumer(state),
                Consumer<Throwable> { showError(it) }
            )
        )
    }

    override fun showError(throwable: Throwable) {
        // The log tag is the view's class name, not this presenter's.
        Log2.debug(EncryptionInfoView::class.java.simpleName, throwable.toString())
        when (throwable) {
            is NoInternetConnectionException ->
                state.accept(EncryptionViewState.NoInternetState)

            else ->
                state.accept(EncryptionViewState.GenericErrorState)
        }
    }

    override fun onDestroy() {
        // clear disposes pending subscriptions but leaves the container usable, so a later
        // showResult still subscribes.
        disposables.clear()
    }

    private class StateConsumer(
        private val state: EventRelay<EncryptionViewState>
    ) : Consumer<EncryptionViewState> {
        override fun accept(value: EncryptionViewState) {
            state.accept(value)
        }
    }

    private class KeyValidationMapper(
        private val keyImported: Boolean
    ) : Function<Boolean, EncryptionViewState> {
        /**
         * A correct key wins regardless of the flag. Otherwise keyImported false gives
         * MissingKeyState and keyImported true gives IncorrectKeyState.
         */
        override fun apply(isCorrectKey: Boolean): EncryptionViewState = when {
            isCorrectKey -> EncryptionViewState.SuccessState
            !keyImported -> EncryptionViewState.MissingKeyState
            else -> EncryptionViewState.IncorrectKeyState
        }
    }

    private object DecodedNameMapper : Function<Result<FileInfo2>, Boolean> {
        /**
         * A missing result maps to false instead of failing the stream.
         */
        override fun apply(result: Result<FileInfo2>): Boolean =
            result.map { it.hasDecodedName() }.orElse(false)
    }
}
