package com.ixmevel.android.sdk

internal class LocaleHashProvider(
    private val bundle: LocaleBundle,
) : () -> Any {

    /**
     * The bundle id is hashed with SHA-512 on each call.
     */
    override fun invoke(): Any {
        return sha512(bundle.id)
    }
}
