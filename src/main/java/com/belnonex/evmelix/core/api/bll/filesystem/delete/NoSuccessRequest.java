/*
 * A checked exception that carries no message or extra state.
 */
package com.belnonex.evmelix.core.api.bll.filesystem.delete;

public class NoSuccessRequest extends Exception {
}
