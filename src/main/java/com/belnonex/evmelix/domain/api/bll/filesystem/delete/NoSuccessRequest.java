/*
 * Checked exception with no fields, message or constructors of its own.
 */
package com.belnonex.evmelix.domain.api.bll.filesystem.delete;

public class NoSuccessRequest extends Exception {
}
