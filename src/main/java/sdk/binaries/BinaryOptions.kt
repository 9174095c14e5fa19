/*
 * Holds an enabled flag and an optional blob configuration, built through a Builder whose build()
 * hands its current values to a private constructor.
 */
package sdk.binaries

import app.blobconfig.BlobConfig

class BinaryOptions(val enabled: Boolean, val blobType: BlobConfig?) {

    private constructor(builder: Builder) : this(builder.enabled, builder.blobType)

    class Builder {
        var enabled = false
            set(value) {
                field = value
            }
            get

        var blobType: BlobConfig? = null
            get() = field

        fun enabled(enabled: Boolean): Builder {
            this.enabled = enabled
            return this
        }

        // Copies the builder's values at this moment, so changing the builder afterwards does not
        // affect the built options.
        fun build() = BinaryOptions(this)
    }
}
