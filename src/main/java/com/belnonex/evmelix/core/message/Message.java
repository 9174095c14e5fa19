/*
 * Common handle for a built user-facing message; show displays it.
 */
package com.belnonex.evmelix.core.message;

public interface Message {

    void show();
}
