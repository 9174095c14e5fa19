/*
 * Represents one byte sequence spread over several arrays without joining them, and answers
 * ByteString queries by walking the segments through the directory. hex, base64, toString and
 * lowercasing first flatten the bytes into a plain ByteString. write, digest, hashCode, getByte
 * and both rangeEquals work on one segment at a time. Each walk starts at the segment index from
 * Segments.segment, and it takes that segment's logical start from the previous end offset, or 0
 * for the first segment.
 */
package zensarix

import bytesinternal.Segments
import java.security.MessageDigest

// The directory holds each segment's cumulative end offset, followed by each segment's start position within its array.
class SegmentedByteString(
    @Transient val segments: Array<ByteArray>,
    @Transient val directory: IntArray,
) : ByteString(ByteString.EMPTY.data) {

    /**
     * Every call flattens again, so each of these conversions copies all the bytes.
     */
    private fun toByteString() = ByteString(flatten())

    override fun toAsciiLowercase(): ByteString = toByteString().toAsciiLowercase()

    /**
     * Appends bytes to buffer by linking new Segment objects that point into the existing arrays
     * instead of copying them. Each slice runs from the current position to the smaller of the
     * range end and the segment end. For example, ends [4, 10], starts [0, 0], offset 2 and
     * byteCount 5 add array 0 over [2, 4) and array 1 over [0, 3).
     */
    override fun write(buffer: CoreComponent, offset: Int, byteCount: Int) {
        val s = offset + byteCount

        val index = Segments.segment(this, offset)
        var s2 = offset
        var b = index
        while (s2 < s) {
            val s3 = if (b == 0) 0 else directory[b - 1]

            val transform = directory
            val s4 = transform[b] - s3
            val s5 = transform[segments.size + b]
            val s6 = s.coerceAtMost(s4 + s3) - s2
            val s7 = s5 + (s2 - s3)
            val segment = Segment(segments[b], s7, s7 + s6, true, false)
            val transform1 = buffer.head
            // An empty buffer gets the new segment as a ring linked to itself. Otherwise the
            // segment is pushed after head.prev, the current tail.
            if (transform1 == null) {
                segment.prev = segment
                segment.next = segment
                buffer.head = segment
            } else {
                transform1.prev!!.push(segment)
            }

            s2 += s6
            b++
        }

        // The size is raised once, by the whole byteCount, after all slices are linked.
        buffer.size = buffer.size + byteCount.toLong()
    }

    /**
     * Copies the slices in order into one new array of size bytes, with s marking where each slice
     * lands. A slice's length is the difference between consecutive end offsets. For example, ends
     * [4, 10] and starts [2, 0] copy array 0 over [2, 6) to positions 0–4 and array 1 over [0, 6)
     * to positions 4–10.
     */
    fun flatten(): ByteArray {
        val bArr = ByteArray(size)
        var length = 0
        var s = 0
        val segments = segments

        var s2 = 0
        while (length < segments.size) {
            val directory = this.directory
            val s3 = directory[segments.size + length]
            val s4 = directory[length]

            segments[length].copyInto(bArr, s, s3, (s4 - s2) + s3)
            s += s4 - s2
            length++
            s2 = s4
        }
        return bArr
    }

    override fun base64(): String = toByteString().base64()

    /**
     * Any ByteString of equal size with the same bytes is equal, however the bytes are split into
     * segments.
     */
    override fun equals(other: Any?): Boolean = other === this ||
        other is ByteString && other.size == size && rangeEquals(
        0,
        other as ByteString,
        0,
        size
    )

    /**
     * Feeds each slice to the MessageDigest in order without flattening. An unknown algorithm name
     * makes getInstance throw NoSuchAlgorithmException.
     */
    override fun digest(algorithm: String): ByteString {
        val instance = MessageDigest.getInstance(algorithm)
        var length = 0
        val segments = segments

        var s2 = 0
        while (length < segments.size) {
            val directory = directory
            val s3 = directory[segments.size + length]
            val s4 = directory[length]

            instance.update(segments[length], s3, s4 - s2)
            length++
            s2 = s4
        }

        val digest = instance.digest()
        return ByteString(digest)
    }

    /**
     * A cached value of 0 means not yet computed. The hash starts at 1 and multiplies by 31 before
     * adding each byte. If the result is itself 0, it is computed again on every call.
     */
    override fun hashCode(): Int {
        var cachedHashCode = cachedHashCode
        if (cachedHashCode == 0) {
            val segments = segments

            var i = 0
            var s = 0
            var i2 = 1
            while (i < segments.size) {
                val directory = directory
                var s2 = directory[segments.size + i]
                val directory1 = this.directory
                val s3 = directory1[i]
                val segment = segments[i]

                val s4 = s2 + (s3 - s)
                while (s2 < s4) {
                    // Bytes are added as signed values, so 0xFF contributes -1.
                    i2 = (i2 * 31) + segment[s2]
                    s2++
                }

                s = directory1[i]
                i++
            }
            this.cachedHashCode = i2
            return i2
        }
        return cachedHashCode
    }

    /**
     * The last cumulative end offset is the total length. An empty segments array would make this
     * read index -1 and throw.
     */
    override fun size() = directory[segments.size - 1].toInt()

    override fun hex(): String = toByteString().hex()

    override fun toByteArray() = flatten()

    /**
     * Maps the logical index into its array by subtracting the segment's logical start and adding
     * the segment's start position. For example, with ends [4, 10] and starts [2, 0], index 5
     * falls in segment 1 with start 4, so the result is segments[1][1].
     */
    override fun getByte(index: Int): Byte {
        Util.doCheckOffsetAndCount(directory[segments.size - 1].toLong(), index.toLong(), 1L)

        val segment = Segments.segment(this, index)
        val segmentStart = if (segment == 0) 0 else directory[segment - 1]
        val directory1 = directory[segments.size + segment]
        val bArr = segments[segment]
        return bArr[(index - segmentStart) + directory1]
    }

    override fun toString() = toByteString().toString()

    override fun rangeEquals(
        offset: Int,
        other: ByteString,
        otherOffset: Int,
        byteCount: Int,
    ): Boolean {
        // A range that falls outside this string gives false. A valid offset with a byteCount of 0
        // skips the loop and gives true.
        if (offset < 0 || offset > size - byteCount) {
            return false
        }
        val s = offset + byteCount
        val index = Segments.segment(this, offset)
        var s2 = offset
        var otherOffset = otherOffset
        var b = index
        while (s2 < s) {
            val s3 = if (b == 0) 0 else directory[b - 1]
            val s4 = directory[b] - s3
            val s5 = directory[segments.size + b]
            val s6 = s.coerceAtMost(s4 + s3) - s2
            // Compares this segment's slice against the matching part of other and stops at the
            // first mismatch. otherOffset advances by each slice's length, and other.rangeEquals
            // handles the bounds check on other.
            if (!other.rangeEquals(otherOffset, segments[b], s5 + (s2 - s3), s6)) {
                return false
            }
            otherOffset += s6
            s2 += s6
            b++
        }
        return true
    }

    override fun rangeEquals(
        offset: Int,
        other: ByteArray,
        otherOffset: Int,
        byteCount: Int,
    ): Boolean {
        // In addition to this string's range, the compared part of the array must lie inside it.
        if (offset < 0 || offset > size - byteCount || otherOffset < 0 || otherOffset > other.size - byteCount) {
            return false
        }
        val s = offset + byteCount
        val index = Segments.segment(this, offset)
        var s2 = offset
        var otherOffset = otherOffset
        var b = index
        while (s2 < s) {
            val s3 = if (b == 0) 0 else directory[b - 1]
            val s4 = directory[b] - s3
            val s5 = directory[segments.size + b]
            val s6 = s.coerceAtMost(s4 + s3) - s2
            if (!Util.rangeEquals(
                    segments[b],
                    s5 + (s2 - s3),
                    other,
                    otherOffset,
                    s6
                )
            ) {
                return false
            }
            otherOffset += s6
            s2 += s6
            b++
        }
        return true
    }
}
