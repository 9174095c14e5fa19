/*
 * The three grant types, each holding the lowercase string that getValue returns. The static block
 * builds the Kotlin EnumEntries list once from values().
 */
package app.oauth2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum GrantType {
	ID_TOKEN("id_token"),
	AUTHORIZATION_CODE("authorization_code"),
	REFRESH_TOKEN("refresh_token"),
	;


	private final String value;
	private static final EnumEntries lookup;

	static {
		GrantType[] entries = GrantType.values();
		lookup = EnumEntriesKt.enumEntries( entries );
	}

	GrantType(String value) {
		this.value = value;
	}

	public final String getValue() {
		return this.value;
	}
}
