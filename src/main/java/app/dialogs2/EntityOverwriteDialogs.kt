/*
 * Supplies display text for each pending upload entity to ProgressTaskFactory, which receives the
 * activity, counter, entity list, queue and optional completion consumer unchanged.
 */
package app.dialogs2

import android.app.Activity
import app.injection.UploadFileData
import app.lifecycle2.ValueConsumer
import tasks.PendingCounter
import tasks.ProgressTaskFactory
import java.util.Queue

class EntityOverwriteDialogs(
    activity: Activity,
    dialogsCounter: PendingCounter,
    entitiesForOverwrite: List<*>,
    entitiesForDialogsQueue: Queue<UploadFileData>,
    taskCompletionConsumer: ValueConsumer<*>?
) : ProgressTaskFactory(activity, dialogsCounter, entitiesForOverwrite, entitiesForDialogsQueue, taskCompletionConsumer) {

    /**
     * The cast means any non-UploadFileData item, including null, throws instead of producing
     * text; the result is the entity's file name.
     */
    public override fun describeItem(item: Any?): String {
        return describeEntity(item as UploadFileData)
    }

    protected fun describeEntity(entityForOverride: UploadFileData): String {
        return entityForOverride.fileName
    }
}
