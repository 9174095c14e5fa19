package app.compression

import Ws.a_2
import Ws.f_2
import java.io.Closeable
import java.io.IOException
import java.util.Random

/** A WebSocket frame writer.
 *
 * This class is not thread safe. */
class WebSocketWriter(
    private val isClient: Boolean,
    private val sink: Ys.f_2,
    private val random: Random,
    private val perMessageDeflate: Boolean,
    private val noContextTakeover: Boolean,
    private val minimumDeflateSize: Long
) : Closeable {

    private var closed = false
    private val sinkBuffer: Ys.e_2 = sink.j()
    private val messageBuffer: Ys.e_2 = Ys.e_2()
    private var deflater: a_2? = null

    private val maskKey: ByteArray? = if (isClient) ByteArray(4) else null
    private val maskCursor: Ys.e_2.a_2? = if (isClient) Ys.e_2.a_2() else null

    private fun writeControlFrame(opcode: Int, payload: Ys.h_2) {
        if (closed) throw IOException("closed")

        val length = payload.D()
        // Control frames carry at most 125 bytes, so the length always fits the single header byte
        // with no extended length field.
        require(length <= 125L) { "Payload size must be less than or equal to 125" }

        // 0x80 sets the FIN bit; control frames are never fragmented.
        val b0 = 0x80 or opcode
        sinkBuffer.K0(b0)

        if (isClient) {
            // The high bit flags a masked payload, which every client-to-server frame must have.
            sinkBuffer.K0(0x80 or length.toInt())
            val key = maskKey!!
            // A fresh random key is drawn for every frame.
            random.nextBytes(key)
            sinkBuffer.n0(key)
            if (length > 0L) {
                // Masking must begin at the payload's offset, past the header and key already
                // buffered.
                val start = sinkBuffer.u0()
                sinkBuffer.t1(payload)
                val cursor = maskCursor!!
                sinkBuffer.y(cursor)
                cursor.d(start)
                f_2.b(cursor, key)
                cursor.close()
            }
        } else {
            sinkBuffer.K0(length.toInt())
            sinkBuffer.t1(payload)
        }
        sink.flush()
    }

    fun sendClose(code: Int, reason: Ys.h_2?) {
        var payload: Ys.h_2 = Ys.h_2.e
        if (code != 0 || reason != null) {
            if (code != 0) {
                f_2.c(code)
            }
            val buffer = Ys.e_2()
            // The close payload starts with the two-byte status code, followed by the reason.
            buffer.B0(code)
            if (reason != null) {
                buffer.t1(reason)
            }
            payload = buffer.G()
        }

        // closed is set even if the write throws, so nothing is sent after a close attempt.
        try {
            writeControlFrame(8, payload)
        } finally {
            closed = true
        }
    }

    @Throws(IOException::class)
    fun writeMessageFrame(formatOpcode: Int, data: Ys.h_2) {
        if (closed) throw IOException("closed")

        val buffer = messageBuffer
        buffer.t1(data)

        var b0 = formatOpcode or 0x80

        val dataSize = data.D()
        
        // The threshold is checked against the uncompressed size.
        if (perMessageDeflate && dataSize >= minimumDeflateSize) {
            val deflater = deflater ?: a_2(noContextTakeover).also {
                this.deflater = it
            }
            deflater.a(buffer)
            // Mark the frame as compressed.
            b0 = b0 or 64
        }

        // Taken after deflating, so the header carries the size actually sent.
        val length = buffer.u0()
        sinkBuffer.K0(b0)
        var b1 = if (isClient) 128 else 0

        // For example, 300 bytes gives 126 plus a 2-byte length, and 70000 gives 127 plus an
        // 8-byte length.
        if (length <= 125L) {
            sinkBuffer.K0(b1 or length.toInt())
        } else if (length <= 65535L) {
            sinkBuffer.K0(b1 or 126)
            sinkBuffer.B0(length.toInt())
        } else {
            sinkBuffer.K0(b1 or 127)
            sinkBuffer.e1(length)
        }

        if (isClient) {
            val mask = maskKey!!
            random.nextBytes(mask)
            sinkBuffer.n0(mask)
            if (length > 0L) {
                val cursor = maskCursor!!
                buffer.y(cursor)
                // The message buffer holds only this payload, so masking starts at offset 0.
                cursor.d(0L)
                f_2.b(cursor, mask)
                cursor.close()
            }
        }

        sinkBuffer.b1(buffer, length)
        sink.H()
    }

    override fun close() {
        // Only the deflater is released; closed stays unset.
        deflater?.close()
    }

    fun writePing(payload: Ys.h_2) {
        writeControlFrame(9, payload)
    }

    fun writePong(payload: Ys.h_2) {
        writeControlFrame(10, payload)
    }
}
