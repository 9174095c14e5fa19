/*
 * Contract for storing a PIN code and counting PIN entry attempts.
 */
package app.pincode;

public interface PinStorage {

    String getPinCode();

    void setPinCode(String pinCode);

    void setAttemptCount(int value);

    int getAttemptCount();

    void resetAttempts();
}
