/*
 * Exception for a wrong user key, passing code 0 and a fixed message to EvriMexException.
 */
package com.belnonex.evrimex.exceptions;

import com.belnonex.evrimex.EvriMexNative;

public class WrongUserKeyException extends EvriMexNative.EvriMexException {

    public WrongUserKeyException() {
        super(0, "WrongKeyException");
    }
}
