/*
 * CREATE or EDIT mode for a PIN code activity.
 */
package com.belnonex.evmelix.password_protection.presentation;

public enum PinCodeActivityType {
    CREATE,
    EDIT
}
