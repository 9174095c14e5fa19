package app.coroutines2;

import app.enums.EnumEntries;
import app.enums.EnumEntriesFactory;

public enum CoroutineSingletons {
	COROUTINE_SUSPENDED,
	UNDECIDED,
	RESUMED;

	private static final EnumEntries lookup;

	static {
		// Built once when the enum loads, in declaration order.
		lookup = EnumEntriesFactory.of(values());
	}

	private CoroutineSingletons() {
	}
}
