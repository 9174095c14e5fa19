/*
 * No-op function object, usable wherever a () -> Unit callback is required.
 */
package com.ixmevel.android.sdk.repo

internal object UnitLambda : () -> Unit {
    override fun invoke() { }
}
