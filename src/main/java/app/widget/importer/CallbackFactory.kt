/*
 * Chooses which factory builds the Action2 callback for an activity context: UPLOAD goes to the
 * upload callback factory and SHARE to the share callback factory.
 */
package app.widget.importer

import android.content.Context
import app.functional.Action2
import app.upload.callback.UploadCallbackFactory
import app.widget.upload.ShareCallbackFactory

class CallbackFactory(
        private val uploadCallbackFactory: UploadCallbackFactory,
        private val shareCallbackFactory: ShareCallbackFactory,
) {
    /**
     * Each call asks the chosen factory to create a new callback.
     */
    fun createCallback(type: CallbackType, activityContext: Context): Action2 =
            when (type) {
                CallbackType.UPLOAD -> uploadCallbackFactory.create(activityContext)
                CallbackType.SHARE -> shareCallbackFactory.create(activityContext)
            }
}
