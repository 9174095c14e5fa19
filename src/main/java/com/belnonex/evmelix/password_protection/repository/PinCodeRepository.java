/*
 * Contract for reading and writing a PIN and an attempt count, plus a reset.
 */
package com.belnonex.evmelix.password_protection.repository;

public interface PinCodeRepository {
    String getPinCode();

    void setPinCode(String pinCode);

    void savePinCodeAttemptsCount(int count);

    int getPinCodeAttemptsCount();

    void clearAll();

}
