/*
 * Supplies one value; CacheEntry implements and wraps it, and caches key on that value.
 */
package app.cache6;

public interface ValueSupplier {
	Object getValue();
}
