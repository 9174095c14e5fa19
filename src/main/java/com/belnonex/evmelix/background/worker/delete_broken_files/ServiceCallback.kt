/*
 * Turns the service callback into a coroutine result. When handed the service, it resumes the
 * waiting continuation with whether that service has transfers.
 */
package com.belnonex.evmelix.background.worker.delete_broken_files

import app.lifecycle2.ValueConsumer
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation

internal class ServiceCallback(
        private val continuation: CancellableContinuation<Boolean>
) : ValueConsumer<Any?> {

    /**
     * The cast throws ClassCastException for any other value type.
     */
    override fun accept(value: Any?) {
        (value as ProgressDisplayViewService)
                .hasTransfers()
                .run(continuation::resume)
    }
}
