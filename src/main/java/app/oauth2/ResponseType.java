/*
 * The three response types, each holding the string that getValue returns. The static block builds
 * lookup once from values().
 */
package app.oauth2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ResponseType {
	ID_TOKEN("id_token"),
	CODE("code"),
	REFRESH_TOKEN("refresh_token"),
	;


	private final String value;
	private static final EnumEntries lookup;

	static {
		ResponseType[] entries = ResponseType.values();
		lookup = EnumEntriesKt.enumEntries( entries );
	}

	ResponseType(String value) {
		this.value = value;
	}

	public final String getValue() {
		return this.value;
	}
}
