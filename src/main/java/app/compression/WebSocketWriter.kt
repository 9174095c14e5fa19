/*
 * Encodes WebSocket frames into a buffered sink. Ping, pong and close go through
 * writeControlFrame, which caps payloads at 125 bytes and flushes. Data messages go through
 * writeMessageFrame, which may deflate the payload, picks a 7-, 16- or 64-bit length form and
 * emits. As a client, each frame gets a fresh random four-byte mask that is applied in place.
 * After sendClose, every write throws.
 */
package app.compression

import okhttp3.internal.ws.MessageDeflater
import okhttp3.internal.ws.WebSocketProtocol
import okio.Buffer
import okio.BufferedSink
import okio.ByteString
import java.io.Closeable
import java.io.IOException
import java.util.Random

/** A WebSocket frame writer.
 *
 * This class is not thread safe. */
class WebSocketWriter(
    private val isClient: Boolean,
    private val sink: BufferedSink,
    private val random: Random,
    private val perMessageDeflate: Boolean,
    private val noContextTakeover: Boolean,
    private val minimumDeflateSize: Long
) : Closeable {

    /**
     * Set by sendClose even when its frame write fails.
     */
    private var closed = false
    private val sinkBuffer: Buffer = sink.buffer
    private val messageBuffer: Buffer = Buffer()
    /**
     * Created on the first message large enough to deflate; close releases it.
     */
    private var deflater: MessageDeflater? = null

    /**
     * Only clients mask, so on a server both mask fields stay null.
     */
    private val maskKey: ByteArray? = if (isClient) ByteArray(4) else null
    private val maskCursor: Buffer.UnsafeCursor? = if (isClient) Buffer.UnsafeCursor() else null

    private fun writeControlFrame(opcode: Int, payload: ByteString) {
        if (closed) throw IOException("closed")

        val length = payload.size
        // 125 is the largest length that fits in the single length byte written below.
        require(length <= 125L) { "Payload size must be less than or equal to 125" }

        val b0 = 0x80 or opcode
        sinkBuffer.writeByte(b0)

        if (isClient) {
            sinkBuffer.writeByte(0x80 or length.toInt())
            val key = maskKey!!
            random.nextBytes(key)
            sinkBuffer.write(key)
            if (length > 0L) {
                val start = sinkBuffer.size
                sinkBuffer.write(payload)
                val cursor = maskCursor!!
                sinkBuffer.readAndWriteUnsafe(cursor)
                // Seeks to where the payload begins, so only the payload is masked and the header
                // and key are left alone.
                cursor.seek(start)
                WebSocketProtocol.toggleMask(cursor, key)
                cursor.close()
            }
        } else {
            sinkBuffer.writeByte(length.toInt())
            sinkBuffer.write(payload)
        }
        sink.flush()
    }

    fun sendClose(code: Int, reason: ByteString?) {
        var payload: ByteString = ByteString.EMPTY
        // With no code and no reason, the close frame is sent with an empty payload.
        if (code != 0 || reason != null) {
            if (code != 0) {
                WebSocketProtocol.validateCloseCode(code)
            }
            val buffer = Buffer()
            buffer.writeShort(code)
            if (reason != null) {
                buffer.write(reason)
            }
            payload = buffer.readByteString()
        }

        try {
            writeControlFrame(8, payload)
        } finally {
            closed = true
        }
    }

    @Throws(IOException::class)
    fun writeMessageFrame(formatOpcode: Int, data: ByteString) {
        if (closed) throw IOException("closed")

        val buffer = messageBuffer
        buffer.write(data)

        var b0 = formatOpcode or 0x80

        val dataSize = data.size
        
        // Messages shorter than minimumDeflateSize are sent uncompressed. For example, with a
        // minimum of 1024, a 100-byte message skips the deflater.
        if (perMessageDeflate && dataSize >= minimumDeflateSize) {
            val deflater = deflater ?: MessageDeflater(noContextTakeover).also {
                this.deflater = it
            }
            deflater.deflate(buffer)
            // Mark the frame as compressed.
            b0 = b0 or 64
        }

        // The length is read after deflating, so the header describes the compressed bytes.
        val length = buffer.size
        sinkBuffer.writeByte(b0)
        var b1 = if (isClient) 128 else 0

        // For example, 100 bytes fit in the second byte; 300 writes 126 and then a two-byte 300;
        // 70000 writes 127 and then an eight-byte length.
        if (length <= 125L) {
            sinkBuffer.writeByte(b1 or length.toInt())
        } else if (length <= 65535L) {
            sinkBuffer.writeByte(b1 or 126)
            sinkBuffer.writeShort(length.toInt())
        } else {
            sinkBuffer.writeByte(b1 or 127)
            sinkBuffer.writeLong(length)
        }

        if (isClient) {
            val mask = maskKey!!
            random.nextBytes(mask)
            sinkBuffer.write(mask)
            if (length > 0L) {
                val cursor = maskCursor!!
                // The mask is applied to messageBuffer from offset 0 before the payload is copied
                // into the sink.
                buffer.readAndWriteUnsafe(cursor)
                cursor.seek(0L)
                WebSocketProtocol.toggleMask(cursor, mask)
                cursor.close()
            }
        }

        sinkBuffer.write(buffer, length)
        // emit hands the bytes to the underlying sink without the forced flush used for control
        // frames.
        sink.emit()
    }

    override fun close() {
        deflater?.close()
    }

    fun writePing(payload: ByteString) {
        writeControlFrame(9, payload)
    }

    fun writePong(payload: ByteString) {
        writeControlFrame(10, payload)
    }
}
