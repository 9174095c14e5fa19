/*
 * Checked exception whose message is this class's fully qualified name.
 */
package com.belnonex.evmelix.domain.upload.provider;

public class CantGetSizeException extends Exception {
    public CantGetSizeException(){
        super(CantGetSizeException.class.getName());
    }
}
