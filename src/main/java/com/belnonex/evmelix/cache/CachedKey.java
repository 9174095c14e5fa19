/*
 * Cache key that pairs a data key with the quantity of items fetched for it. Two keys with the
 * same unique id but different quantities are distinct map entries.
 */
package com.belnonex.evmelix.cache;

import java.util.Objects;

public class CachedKey<T extends CacheableDTO> implements CacheableDTO {
    protected final T dataKey;
    protected final long quantity;

    public CachedKey(T dataKey, long quantity) {
        this.dataKey = dataKey;
        this.quantity = quantity;
    }

    public long getQuantity() {
        return quantity;
    }

    public T getDataKey() {
        return dataKey;
    }

    @Override
    public boolean equals(Object o) {
        // Equality needs the exact same runtime class, so a subclass instance never equals a plain
        // CachedKey.
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        CachedKey<?> cachedKey = (CachedKey<?>) o;

        // Compares by the wrapped key's unique id rather than the key object itself, consistent
        // with hashCode below.
        return quantity == cachedKey.quantity &&
                Objects.equals(getUniqueId(), cachedKey.getUniqueId());
    }

    @Override
    public int hashCode() {
        int result = getUniqueId().hashCode();
        // Folds the 64-bit quantity into 32 bits by XOR-ing its high and low halves, the same way
        // Long.hashCode does.
        result = 31 * result + (int) (quantity ^ (quantity >>> 32));
        return result;
    }

    @Override
    public Object getUniqueId() {
        return dataKey.getUniqueId();
    }
}
