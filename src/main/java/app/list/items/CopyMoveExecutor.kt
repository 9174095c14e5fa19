package app.list.items

import app.callbacks2.SingleProvider
import app.fileops2.ResultToSingleMapper
import app.evrimex.move.SessionStore
import app.list.model.ListModelFactory
import io.reactivex.rxjava3.core.Single as Single2
import app.transfer2.ResultBuilder
import app.util3.RetryPolicy
import files.model2.BatchCopyMoveResult
import files.model2.CopyMoveSuccessResult
import session.Result

class CopyMoveExecutor(
    private val copyMoveGatewayFactory: SessionStore,
    private val copyGatewayFactory: ResultBuilder,
    private val moveGatewayFactory: ListModelFactory,
) {
    private fun copyChunks(request: CopyMoveRequest.RegularCopyMoveChunkRequest): SingleProvider<Result> {
        return copyGatewayFactory.createResult(
            sourceFiles = request.getSourceFiles(),
            destinationDir = request.getDestinationDir(),
        )
    }

    private fun moveChunks(request: CopyMoveRequest.RegularCopyMoveChunkRequest): SingleProvider<Result> {
        return moveGatewayFactory.createModel(
            sourceFiles = request.getSourceFiles(),
            destinationDir = request.getDestinationDir(),
        )
    }

    /**
     * Handles one encrypted file and wraps the outcome as a one-file batch with no errors.
     */
    private fun encryptedRequest(
        request: CopyMoveRequest.EncryptedCopyMoveChunkRequest,
        isCopy: Boolean,
    ): Single2<BatchCopyMoveResult> {
        return copyMoveGatewayFactory
            .createHandler(request.sourceFile, request.getDestinationDir())
            .apply { legacyMode = isCopy }
            .storage
            .toResult()
            .flatMap { result -> ResultToSingleMapper.toSingle(result) }
            .map { CopyMoveSuccessResult(result = it, path = request.sourceFile.path, residendId = request.sourceFile.id) }
            .map { BatchCopyMoveResult(files = listOf(it), errors = emptyList()) }
    }

    private fun regularRequest(
        request: CopyMoveRequest.RegularCopyMoveChunkRequest,
        isCopy: Boolean,
    ): Single2<BatchCopyMoveResult> {
        // Copy and move go through separate gateways; both yield a Result that is unwrapped below.
        return (if (isCopy) copyChunks(request) else moveChunks(request))
            .produce()
            .toResult()
            .flatMap {
                // A Result with a null value is treated as failed and its error is emitted
                // instead.
                if (it.value != null) Single2.just(it.value)
                else Single2.error(it.error)
            }
    }

    fun executeRequest(request: CopyMoveRequest, isCopy: Boolean): Single2<BatchCopyMoveResult> {
        // Only copies are retried under the counted policy; a move gets no retry.
        val policy =
            if (isCopy) RetryPolicy.Counted()
            else RetryPolicy.none()

        return when (request) {
            is CopyMoveRequest.EncryptedCopyMoveChunkRequest -> encryptedRequest(request, isCopy)
            is CopyMoveRequest.RegularCopyMoveChunkRequest -> regularRequest(request, isCopy)
        }.retry { attempt, previousError -> policy.shouldRetry(attempt, previousError) }
    }

}
