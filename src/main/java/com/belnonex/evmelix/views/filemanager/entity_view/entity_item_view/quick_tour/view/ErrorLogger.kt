/*
 * Adapts logging to the Rx error-callback interface: each accepted throwable is logged with its
 * exception under the quick tour folder view's class name.
 */
package com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.quick_tour.view

import io.reactivex.rxjava3.functions.Consumer
import app.log.Log2

internal class ErrorLogger : Consumer<Throwable> {

    fun logError(it: Throwable) {
        Log2.errorWithException(QuickTourFolderView::class.java.simpleName, it)
    }

    companion object {
        internal val logError = ErrorLogger()
    }

    override fun accept(throwable: Throwable) {
        logError(throwable)
    }
}
