/*
 * Three marker constants; lookup caches their entries once, in declaration order, when the class
 * initializes.
 */
package app.coroutines2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CoroutineSingletons {
	COROUTINE_SUSPENDED,
	UNDECIDED,
	RESUMED;

	private static final EnumEntries lookup;

	static {
		lookup = EnumEntriesKt.enumEntries(values());
	}

	private CoroutineSingletons() {
	}
}
