/*
 * Two PIN modes, CREATE and EDIT, with no data or behavior attached.
 */
package app.pin;

public enum PinMode {
	CREATE,
	EDIT
}
