/*
 * Stores read-only named metadata as byte arrays: longs as 8 big-endian bytes, strings as UTF-8,
 * decoded back the same way by the getters. copyWith applies a ContentMetadataEditor by dropping
 * its removed keys, then writing its values, and hands back a new instance only when the resulting
 * bytes differ. Equality and hashing compare array contents, not array identity.
 */
package app.cache7;

import com.google.common.base.Charsets;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Default implementation of {@link ContentMetadata}. */
public final class DefaultContentMetadata implements ContentMetadata {

    /**
     * Shared instance with no entries, so every getter on it returns the caller's default.
     */
    public static final DefaultContentMetadata EMPTY =
            new DefaultContentMetadata(Collections.emptyMap());

    private final Map values;
    /**
     * Lazily cached hashCode; 0 means not yet computed, so a map whose real hash sums to 0 is
     * recomputed on each call.
     */
    private int hash;

    public DefaultContentMetadata(Map values) {
        this.values = Collections.unmodifiableMap(values);
    }

    @Override
    public final long getLong2(String name, long defaultValue) {
        byte[] bytes = (byte[]) values.get(name);
        // Reads the first 8 bytes big-endian, as toBytes wrote them: 1024 is six zero bytes then
        // 0x04, 0x00. Fewer than 8 bytes makes getLong throw.
        return bytes != null ? ByteBuffer.wrap(bytes).getLong() : defaultValue;
    }

    @Override
    public final String getString(String name, String defaultValue) {
        byte[] bytes = (byte[]) values.get(name);
        return bytes != null ? new String(bytes, Charsets.UTF_8) : defaultValue;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return sameValues(values, ((DefaultContentMetadata) obj).values);
    }

    /**
     * Returns a copy of this metadata with mutations from {@link ContentMetadataEditor}.
     *
     * @param editor The {@link ContentMetadataEditor} with mutations to apply.
     * @return The copy with mutations applied.
     */
    public DefaultContentMetadata copyWith(ContentMetadataEditor editor) {
        Map editedValues = applyMutations(values, editor);
        // An edit that yields byte-equal values, such as removing an absent key, returns this
        // instead of a new object.
        if (sameValues(values, editedValues)) {
            return this;
        } else {
            return new DefaultContentMetadata(editedValues);
        }
    }

    /** Returns the set of entries of the metadata values in this object. */
    public Set getEntries() {
        return values.entrySet();
    }

    @Override
    public int hashCode() {
        if (hash == 0) {
            int hashcode = 0;
            for (Map.Entry entry : (Set<Map.Entry>) values.entrySet()) {
                // Summing per-entry terms makes the result independent of map iteration order, and
                // Arrays.hashCode keeps it consistent with the content-based sameValues.
                hashcode += ((String) entry.getKey()).hashCode() ^ Arrays.hashCode((byte[]) entry.getValue());
            }
            hash = hashcode;
        }
        return hash;
    }

    private static boolean sameValues(Map val1, Map val2) {
        // Equal sizes plus every key of val1 mapping to equal bytes in val2 means both maps hold
        // the same keys; a key missing from val2 yields null, which fails Arrays.equals.
        if (val1.size() != val2.size()) {
            return false;
        }
        for (Map.Entry entry : (Set<Map.Entry>) val1.entrySet()) {
            byte[] value1 = (byte[]) entry.getValue();
            byte[] value2 = (byte[]) val2.get(entry.getKey());
            if (!Arrays.equals(value1, value2)) {
                return false;
            }
        }
        return true;
    }

    private static Map applyMutations(Map values, ContentMetadataEditor editor) {
        HashMap editedValues = new HashMap<>(values);
        // Removals run before puts, so a key that the editor both removed and set ends up set.
        removeKeys(editedValues, editor.getRemovedKeys());
        putAll(editedValues, editor.toMap());
        return editedValues;
    }

    private static void removeKeys(HashMap map, List keys) {
        for (int i = 0; i < keys.size(); i++) {
            map.remove(keys.get(i));
        }
    }

    private static void putAll(HashMap map, Map mutations) {
        for (Map.Entry mutation : (Set<Map.Entry>) mutations.entrySet()) {
            map.put((String) mutation.getKey(), toBytes(mutation.getValue()));
        }
    }

    private static byte[] toBytes(Object value) {
        if (value instanceof Long) {
            return ByteBuffer.allocate(8).putLong((Long) value).array();
        } else if (value instanceof String) {
            return ((String) value).getBytes(Charsets.UTF_8);
        } else if (value instanceof byte[]) {
            return (byte[]) value;
        }

        throw new IllegalArgumentException();
    }
}
