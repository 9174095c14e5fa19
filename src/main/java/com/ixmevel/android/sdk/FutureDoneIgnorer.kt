/*
 * Supplies a no-op completion callback for futures that discards their outcome.
 */
package com.ixmevel.android.sdk

import java.util.concurrent.Future

internal object FutureDoneIgnorer : (Future<*>) -> Unit {

    override fun invoke(p1: Future<*>) { }
}
