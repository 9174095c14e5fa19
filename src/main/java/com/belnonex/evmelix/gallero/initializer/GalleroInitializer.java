/*
 * Declares a single no-argument initialization hook that returns nothing.
 */
package com.belnonex.evmelix.gallero.initializer;

public interface GalleroInitializer {

    void initialize();
}
