/*
 * Runs one CopyMoveRequest as a Single of BatchCopyMoveResult. Encrypted single-file requests go
 * through a session from the SessionStore. Regular chunks go through the copy or the move factory,
 * picked by isCopy. Each path takes the first Result its provider emits and turns it into a batch
 * result or an error. executeRequest wraps the chosen path in retries driven by a RetryPolicy.
 */
package app.list.items

import app.callbacks2.SingleProvider
import app.fileops2.ResultToSingleMapper
import app.evrimex.move.SessionStore
import app.list.model.ListModelFactory
import io.reactivex.rxjava3.core.Single
import app.transfer2.ResultBuilder
import app.util3.RetryPolicy
import files.model2.BatchCopyMoveResult
import files.model2.CopyMoveSuccessResult
import session.Result
import app.model.FileInfo2
import io.reactivex.rxjava3.core.Observable

class CopyMoveExecutor(
    private val copyMoveGatewayFactory: SessionStore,
    private val copyGatewayFactory: ResultBuilder,
    private val moveGatewayFactory: ListModelFactory,
) {
    private fun copyChunks(request: CopyMoveRequest.RegularCopyMoveChunkRequest): SingleProvider<*> {
        return copyGatewayFactory.createResult(
            request.getSourceFiles(),
            request.getDestinationDir(),
        )
    }

    private fun moveChunks(request: CopyMoveRequest.RegularCopyMoveChunkRequest): SingleProvider<*> {
        return moveGatewayFactory.createModel(
            request.getSourceFiles(),
            request.getDestinationDir(),
        )
    }

    private fun encryptedRequest(
        request: CopyMoveRequest.EncryptedCopyMoveChunkRequest,
        isCopy: Boolean,
    ): Single<BatchCopyMoveResult> {
        // isCopy is applied through setLegacyMode before produce() is called. A success always
        // yields a batch with exactly one done entry and no failures, while a failure surfaces as
        // the Single's error.
        return copyMoveGatewayFactory
            .create(request.sourceFile, request.getDestinationDir())
            .apply { setLegacyMode(isCopy) }
            .let { it.produce() as Observable<Result> }
            .firstOrError()
            .flatMap { result -> ResultToSingleMapper.toSingle(result) as Single<FileInfo2> }
            .map { CopyMoveSuccessResult(fileInfo = it, sourcePath = request.sourceFile.path, sourceId = request.sourceFile.id) }
            .map { BatchCopyMoveResult(done = listOf(it), failed = emptyList()) }
    }

    private fun regularRequest(
        request: CopyMoveRequest.RegularCopyMoveChunkRequest,
        isCopy: Boolean,
    ): Single<BatchCopyMoveResult> {
        return (if (isCopy) copyChunks(request) else moveChunks(request))
            .let { it.produce() as Observable<Result> }
            .firstOrError()
            .flatMap {
                // A Result without a value is turned into an error that carries its error field.
                if (it.value != null) Single.just(it.value as BatchCopyMoveResult)
                else Single.error(it.error)
            }
    }

    fun executeRequest(request: CopyMoveRequest, isCopy: Boolean): Single<BatchCopyMoveResult> {
        // Copies retry under the default policy, while moves use MaxAttemptsRetry(1).
        val policy =
            if (isCopy) RetryPolicy.defaultPolicy()
            else RetryPolicy.MaxAttemptsRetry(1)

        return when (request) {
            is CopyMoveRequest.EncryptedCopyMoveChunkRequest -> encryptedRequest(request, isCopy)
            is CopyMoveRequest.RegularCopyMoveChunkRequest -> regularRequest(request, isCopy)
        }.retry { attempt, previousError -> policy.shouldRetry(attempt, previousError) }
    }

}
