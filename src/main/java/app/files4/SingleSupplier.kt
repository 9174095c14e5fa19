package app.files4

import app.callbacks2.SingleProvider
import session.Result

/**
 * A directory page source: produce() emits one Result holding the mapped listing (of type [T]) or
 * the error.
 */
interface SingleSupplier<T> : SingleProvider<Result>
