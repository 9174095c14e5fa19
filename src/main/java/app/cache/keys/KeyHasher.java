/*
 * Derives hex SHA-1 cache keys: the key string's SHA-1 digest is followed by one or two longs as 8
 * little-endian bytes each, and that concatenation is hashed again into a 40-character lowercase
 * hex string.
 */
package app.cache.keys;

import com.google.common.primitives.Bytes;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;

public abstract class KeyHasher {

    private static byte[] hashConcat(byte[] first, byte[] second, byte[] third) {
        return Bytes.concat(Bytes.concat(first, second), third);
    }

    /**
     * For example, 1 becomes the bytes 01 00 00 00 00 00 00 00.
     */
    private static byte[] toLittleEndianBytes(long value) {
        return ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(value).array();
    }

    public static String hashDayKey(String key, long time) {
        byte[] data = Bytes.concat(DigestUtils.sha1(key), toLittleEndianBytes(time));
        return new String(Hex.encodeHex(DigestUtils.sha1(data)));
    }

    public static String hashRangeKey(String key, long start, long end) {
        byte[] data = hashConcat(DigestUtils.sha1(key), toLittleEndianBytes(start), toLittleEndianBytes(end));
        return new String(Hex.encodeHex(DigestUtils.sha1(data)));
    }
}
