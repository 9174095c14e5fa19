/*
 * Holds one upload request: the target, the URIs to send, and callbacks for per-URI logging, the
 * skipped count and completion. Every callback defaults to a no-op or empty value.
 */
package com.belnonex.evmelix.views.filemanager.screen.remote

import android.net.Uri
import app.result.Result
import app.lifecycle2.ValueConsumer
import app.logging.EventLogger
import app.logging.NullEventLogger
import app.functional.impl.NoOpConsumer
import app.upload7.UploadTarget

data class UploadData @JvmOverloads constructor(
    val uploadTarget: UploadTarget,
    val urisForUpload: List<Uri>,
    val uriToUploadJobListener: (Uri) -> EventLogger = { NullEventLogger.INSTANCE },
    val entity: Result<Any> = Result.empty(),
    val onAlreadyHasUrisInQueue: ValueConsumer<Int> = ValueConsumer {},
    val onAllFileProceeded: ValueConsumer<Any> = NoOpConsumer()
)
