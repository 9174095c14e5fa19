/*
 * Holds a byte array together with the [from, to) range its bytes cover.
 */
package app.crypt

data class DataHolder(
    val from: Long,
    val to: Long,
    val byteArray: ByteArray
)
