/*
 * Sends raw commands to an IsoDep tag and returns the tag's response bytes. If the tag is not
 * connected or the exchange throws IOException, it returns two zero bytes instead.
 */
package io.gallero.nfcscanner

import android.nfc.tech.IsoDep
import java.io.IOException

class NfcTagInterface(
    private val isoDepTag: IsoDep
) {

    /**
     * Going through UByte turns -1 into "FF" rather than "-1".
     */
    private fun Byte.toHexString() = this
        .toUByte()
        .toString(16)
        .uppercase().
        padStart(2, '0')

    private fun ByteArray.toHexString() = this
        .joinToString(separator = " ") { byte -> "0x${byte.toHexString()}" }

    fun sendCommand(rawCommand: ByteArray): ByteArray {
        if (!isoDepTag.isConnected) return byteArrayOf(0x00, 0x00)

        return try {
            isoDepTag.transceive(rawCommand)
        } catch (e: IOException) {
            byteArrayOf(0x00, 0x00)
        }
    }
}
