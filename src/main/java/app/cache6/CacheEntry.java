/*
 * Cache key that pairs a ValueSupplier with a long. Equality and hash use the supplier's current
 * value and that long, not the supplier object.
 */
package app.cache6;

import java.util.Objects;

public class CacheEntry implements ValueSupplier {

	protected final ValueSupplier source;
	protected final long timestamp;

	public CacheEntry(ValueSupplier source, long timestamp) {
		this.source = source;
		this.timestamp = timestamp;
	}

	@Override
	public Object getValue() {
		return source.getValue();
	}

	public ValueSupplier getSource() {
		return source;
	}

	public long getTimestamp() {
		return timestamp;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		CacheEntry entry = (CacheEntry) o;

		if (timestamp != entry.timestamp) return false;
		return Objects.equals(getValue(), entry.getValue());

	}

	@Override
	public int hashCode() {
		// getValue() must be non-null here, and it must not change while the entry is a map key,
		// or lookups miss it.
		int result = getValue().hashCode();
		result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
		return result;
	}
}
