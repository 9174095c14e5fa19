/*
 * On each call, takes a fresh builder from the provider, sets its text to messageId, builds it
 * with the possibly null context and shows it.
 */
package app.pelrilix

import android.content.Context
import app.builder.RequestBuilderProvider

class ErrorMessagePresenter(private val messageFactory: RequestBuilderProvider) :
    ContextActionCallback {

    override fun onAction(messageId: Int, context: Context?) {
        messageFactory.create()
            .setText(messageId)
            .build(context)
            .show()
    }
}
