/*
 * Reports an error by converting it to text with the given transformation. It then builds a fresh
 * message from the factory with that text and shows it using the stored context.
 */
package com.belnonex.evmelix.core.views.filemanager.entity_view.error_handler

import android.content.Context

import com.belnonex.evmelix.core.interfaces.actions.Transformation
import com.belnonex.evmelix.core.message.MessageBuilderFactory

class MessageErrorHandler(
    private val context: Context,
    private val messageBuilderFactory: MessageBuilderFactory,
    private val exceptionTransformation: Transformation<Throwable, String>
) : ErrorHandler {
    override fun handle(error: Throwable) {
        messageBuilderFactory.create()
            .setText(exceptionTransformation.transform(error))
            .build(context)
            .show()
    }
}
