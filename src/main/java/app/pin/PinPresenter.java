/*
 * PinFragment sends a full code to submitPin, calls clearPin from the next icon, and forwards
 * onStart and onStop.
 */
package app.pin;

public interface PinPresenter {
	void submitPin(String pin);
	void clearPin();
	void onStart();
	void onStop();
}
