/*
 * Stores string values under a fixed set of keys in a HashMap; both add methods return this so
 * calls chain, and equals and hashCode depend only on the stored map.
 */
package query.attributes;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class Attributes {
    private final HashMap<AttributeKey, String> attributes = new HashMap<>();

    /**
     * Replaces any earlier value stored under the same key.
     */
    public Attributes add(AttributeKey key, String enumMap) {
        this.attributes.put(key, enumMap);
        return this;
    }

    /**
     * Copies every entry in, so the other object's values overwrite this one's on shared keys.
     */
    public Attributes add(Attributes values) {
        for (Map.Entry<AttributeKey, String> entry : values.getAttributes().entrySet()) {
            this.attributes.put(entry.getKey(), entry.getValue());
        }
        return this;
    }

    /**
     * Returns the live map, so changes made through it also change equals and hashCode.
     */
    public HashMap<AttributeKey, String> getAttributes() {
        return this.attributes;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Attributes)) {
            return false;
        }
        Attributes that = (Attributes) o;
        return Objects.equals(this.attributes, that.attributes);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.attributes);
    }

    public enum AttributeKey {
        ORIENTATION,
        VIEW_TYPE,
        SORTING_TYPE,
        SORTING_ORDER,
        FAVORITE
    }
}
