/*
 * Stores up to ten integer settings by id in values, with one presence bit per id so getters can
 * tell an unset id from a set one and return a default.
 */
package net.lorralin

public final class Settings2 {

	// Bit i is set when values[i] holds a value.
	private var presenceFlags: Int

	private val values: IntArray

	init {
		this.presenceFlags = 0
		this.values = IntArray(10)
	}

	/**
	 * Ignores presence: an unset id reads 0, and an id outside 0..9 throws.
	 */
	public final fun getValue(id: Int): Int {
		return this.values[id]
	}

	/**
	 * Each getter tests bit id: 2 is 1 shl 1, 32 is 1 shl 5, 16 is 1 shl 4, 128 is 1 shl 7.
	 */
	public final fun getHeaderTableSize(): Int {
		return if ((this.presenceFlags and 2) != 0) this.values[1] else -1
	}

	public final fun getMaxFrameSize(): Int {
		return if ((this.presenceFlags and 32) != 0) this.values[5] else 16384
	}

	public final fun getMaxConcurrentStreams(): Int {
		return if ((this.presenceFlags and 16) != 0) this.values[4] else 2147483647
	}

	public final fun getInitialWindowSize(defaultValue: Int): Int {
		return if ((this.presenceFlags and 128) != 0) this.values[7] else defaultValue
	}

	public final fun isSet(id: Int): Boolean {
		val bit = 1 shl id
		return (this.presenceFlags and bit) != 0
	}

	fun merge(other: Settings2) {
		// Copies only ids set in other, overwriting those here and keeping the rest.
		for (i in 0..9) if (other.isSet(i)) setValue(i, other.getValue(i))
	}

	public final fun setValue(id: Int, value: Int): Settings2 {
		// An out-of-range id is ignored, but this is still returned for chaining.
		if (id >= 0 && id < this.values.size) {
			val bit = 1 shl id
			this.presenceFlags = this.presenceFlags or bit
			this.values[id] = value
		}
		return this
	}

	fun size(): Int {
		// Counts set ids; flags 0b10010 give 2.
		return Integer.bitCount(presenceFlags)
	}

	companion object {
	}

}
