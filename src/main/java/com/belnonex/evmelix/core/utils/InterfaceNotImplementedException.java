package com.belnonex.evmelix.core.utils;

/**
 * Thrown if some object class does not implement required interface.
 */

public class InterfaceNotImplementedException extends ClassCastException {

	/**
	 * The message uses simple names, e.g. "Listener interface is not implemented in MainActivity
	 * object".
	 */
	public InterfaceNotImplementedException(Object onbject, Class interfaceClass) {
		super(String.format("%s interface is not implemented in %s object",
				interfaceClass.getSimpleName(), onbject.getClass().getSimpleName()));
	}

}
