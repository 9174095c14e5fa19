/*
 * Detects whether a list of document files differs from the list given on the previous call. It
 * reduces each list's hashes, plus a sort flag, to a CRC32 and compares the result with the value
 * kept from the last call. One instance is shared through getInstance. hasChanged both reads and
 * updates lastChecksum, so every caller of the shared instance compares against the last list from
 * any caller. After reset, the next non-empty list counts as changed unless its CRC32 is 0.
 */
package app.sync2;

import com.annimon.stream.Stream;

import app.documentfile.DocumentFileContract;

import java.security.SecureRandom;
import java.util.List;
import java.util.zip.CRC32;

public class ChecksumTracker {

    private static ChecksumTracker instance;
    private long lastChecksum;
    private final SecureRandom random;

    public ChecksumTracker() {
        random = new SecureRandom();
    }

    // An empty list yields a random value, so it is always reported as changed.
    private long computeChecksum(List<String> ids, boolean sortOrder) {
        long checksum;
        if (ids.isEmpty()) {
            checksum = random.nextLong();
        } else {
            // Buffer size is the total byte length of all ids.
            int len = 0;
            for (String s : ids) {
                // The ids are encoded twice with getBytes, both times in the platform default
                // charset, so the lengths summed here match the bytes copied below.
                len += s.getBytes().length;
            }
            // One extra leading byte stores the sort flag, so the same ids with a different
            // sortOrder give a different checksum.
            byte[] bytes = new byte[len + 1];
            int offset = 1;
            bytes[0] = (byte) (sortOrder ? 1 : 0);
            // Example: ids ["ab","c"] with sortOrder true give the bytes 1, 'a', 'b', 'c' before
            // hashing.
            for (String s : ids) {
                byte[] b = s.getBytes();
                System.arraycopy(b, 0, bytes, offset, b.length);
                offset += b.length;
            }

            CRC32 crc32 = new CRC32();
            crc32.update(bytes);
            // getValue returns the 32-bit CRC as a non-negative long, so a computed checksum lies
            // between 0 and 4294967295.
            checksum = crc32.getValue();
        }
        return checksum;
    }

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized ChecksumTracker getInstance() {
        if (instance == null) {
            instance = new ChecksumTracker();
        }
        return instance;
    }

    private List<String> extractIds(List<DocumentFileContract> files) {
        return Stream.of(files)
                .map(DocumentFileContract::getHash)
                .toList();
    }

    public void reset() {
        lastChecksum = 0;
    }

    public boolean hasChanged(List<DocumentFileContract> files, boolean sortOrder) {
        List<String> ids = extractIds(files);
        long currentChecksum = computeChecksum(ids, sortOrder);

        // The stored value is replaced even when nothing changed, so a second call with the same
        // list returns false.
        boolean result = lastChecksum != currentChecksum;
        lastChecksum = currentChecksum;
        return result;
    }
}
