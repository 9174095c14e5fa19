/*
 * Immutable pair of two strings usable as a hash key: equality and hash cover both fields, and
 * either field may be null because Objects.equals and Objects.hash accept null.
 */
package app.keys2;

import java.util.Objects;

public final class CacheKey {

    public final String first;
    public final String second;

    public CacheKey(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CacheKey)) return false;
        CacheKey cacheKey = (CacheKey) o;
        return Objects.equals(first, cacheKey.first) &&
                Objects.equals(second, cacheKey.second);
    }

    @Override
    public int hashCode() {
        return Objects.hash(first, second);
    }
}
