/*
 * Names a contract that adds nothing to SingleProvider and only inherits its members.
 */
package app.copymove;

import app.callbacks2.SingleProvider;

public interface CoreContract extends SingleProvider {}
