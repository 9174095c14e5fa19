package app.cache7;

import com.google.common.base.Preconditions;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Collects pending sets and removals that DefaultContentMetadata.copyWith applies: removals first,
 * then sets.
 */
public class ContentMetadataEditor {

    private final Map values;
    private final List removedKeys;

    public ContentMetadataEditor() {
        this.values = new HashMap<>();
        this.removedKeys = new ArrayList<>();
    }

    public ContentMetadataEditor setLong(String name, long value) {
        return putValue(name, value);
    }

    public ContentMetadataEditor setString(String name, String value) {
        return putValue(name, value);
    }

    private ContentMetadataEditor putValue(String name, Object value) {
        // Setting a name cancels an earlier removal of it, so the last call wins.
        values.put(Preconditions.checkNotNull(name), Preconditions.checkNotNull(value));
        // List.remove drops only one occurrence of a name removed several times. Sets are applied
        // after removals, so the value still takes effect.
        removedKeys.remove(name);
        return this;
    }

    /**
     * Sets the content length under the key "exo_len".
     *
     * @param editor The {@link ContentMetadataEditor} on which to set.
     * @param length The content length in bytes.
     * @return This {@link ContentMetadataEditor}, for convenience.
     */
    public static ContentMetadataEditor setContentLength(ContentMetadataEditor editor, long length) {
        return editor.setLong("exo_len", length);
    }

    /**
     * Sets the redirected URI under the key "exo_redir".
     *
     * @param editor The {@link ContentMetadataEditor} on which to set.
     * @param uri The redirected URI, or {@code null} for this field to be unset.
     * @return This {@link ContentMetadataEditor}, for convenience.
     */
    public static ContentMetadataEditor setRedirectedUri(ContentMetadataEditor editor, Uri uri) {
        // A null URI deletes the stored redirect rather than storing anything.
        if (uri == null) {
            return editor.remove("exo_redir");
        }
        return editor.setString("exo_redir", uri.toString());
    }

    /** Returns an unmodifiable {@link Map} containing the values added to the editor. */
    public Map toMap() {
        // Copied so that later edits do not show up in the returned map.
        Map copy = new HashMap<>(values);
        // Copy the array in byte[] values (byte[] is mutable)
        for (Map.Entry entry : (Set<Map.Entry>) copy.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof byte[]) {
                byte[] data = (byte[]) value;
                byte[] copiedData = Arrays.copyOf(data, data.length);
                entry.setValue(copiedData);
            }
        }
        return Collections.unmodifiableMap(copy);
    }

    /** Returns an unmodifiable {@link List} containing the keys removed from the editor. */
    public List getRemovedKeys() {
        // Snapshot copy; later removals do not change it.
        return Collections.unmodifiableList(new ArrayList<>(removedKeys));
    }

    public ContentMetadataEditor remove(String name) {
        // Also discards any pending value for the name, so removing after setting wins.
        removedKeys.add(name);
        values.remove(name);
        return this;
    }
}
