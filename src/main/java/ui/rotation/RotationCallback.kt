package ui.rotation

import app.callbacks2.SingleProvider
import session.Result

/**
 * One server request that rotates an image; produce() emits its answer as a Result holding the
 * rotated file, or the error.
 */
interface RotationCallback : SingleProvider<Result>
