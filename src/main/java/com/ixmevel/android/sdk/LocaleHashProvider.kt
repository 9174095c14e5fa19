/*
 * Returns sha512 of the bundle's id, recomputed on every call.
 */
package com.ixmevel.android.sdk

internal class LocaleHashProvider(
    private val bundle: LocaleBundle,
) : () -> String {

    override fun invoke(): String {
        return sha512(bundle.id)
    }
}
