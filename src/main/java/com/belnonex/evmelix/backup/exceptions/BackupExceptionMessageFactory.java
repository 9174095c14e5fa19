/*
 * Contract for turning a throwable into a user-facing message string.
 */
package com.belnonex.evmelix.backup.exceptions;

public interface BackupExceptionMessageFactory {

    String create(Throwable throwable);

}
