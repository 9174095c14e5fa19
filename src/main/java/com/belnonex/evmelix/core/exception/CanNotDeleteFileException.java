/*
 * Checked exception whose no-argument constructor supplies the default message "Can't delete
 * file".
 */
package com.belnonex.evmelix.core.exception;

public class CanNotDeleteFileException extends Exception {
	
	public CanNotDeleteFileException() {
		this("Can't delete file");
	}
	
	public CanNotDeleteFileException(String message) {
		super(message);
	}
}
