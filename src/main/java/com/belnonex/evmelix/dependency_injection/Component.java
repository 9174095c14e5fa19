/*
 * Two-call lifecycle contract: implementers supply init and release, both without arguments or
 * results.
 */
package com.belnonex.evmelix.dependency_injection;

public interface Component {
    void init();
    void release();
}
