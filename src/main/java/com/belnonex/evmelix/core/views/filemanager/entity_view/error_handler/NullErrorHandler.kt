/*
 * Error handler that silently discards every error it receives.
 */
package com.belnonex.evmelix.core.views.filemanager.entity_view.error_handler

class NullErrorHandler : ErrorHandler {
    override fun handle(error: Throwable) {
        // Do nothing
    }
}
