/*
 * Checked exception thrown when an upload source's size cannot be read; its message is the class
 * name.
 */
package com.belnonex.evmelix.core.bll;

public class CantGetSizeException extends Exception{

    public CantGetSizeException() {
        super(CantGetSizeException.class.getName());
    }

}
