/*
 * ClassCastException naming the expected interface and the object's class by simple names; a null
 * object causes NullPointerException.
 */
package com.belnonex.evmelix.domain.exception;

public class InterfaceNotImplementedException extends ClassCastException {
    public InterfaceNotImplementedException(Object object, Class expectedInterface) {
        super(String.format("%s interface is not implemented in %s object", expectedInterface.getSimpleName(), object.getClass().getSimpleName()));
    }
}
