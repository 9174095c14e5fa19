package app.upload2

import app.callbacks2.SingleProvider
import session.Result

/**
 * One upload request; produce() performs it and emits the outcome as a Result.
 */
interface FileSource : SingleProvider<Result>
